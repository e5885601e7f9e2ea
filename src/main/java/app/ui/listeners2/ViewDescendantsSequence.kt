package app.ui.listeners2

import android.view.View
import android.view.ViewGroup

import androidx.core.view.descendants

// The view itself followed by all of its descendants.
fun viewDescendantsSequence(v: View): Sequence<View> {
    // Lazy: descendants are walked only as the sequence is consumed, so later view changes are
    // seen.
    return sequence {
        yield(v)
        if (v is ViewGroup) {
            yieldAll(v.descendants)
        }
    }
}
