package app.ui.listeners2

import android.view.View

import androidx.core.view.DragStartHelper

/**
 * OnLongClickListener that forwards to a [DragStartHelper] (action 0)
 * or to a `(View) -> Boolean` function (any other action).
 */
class LongClickDispatcher(
    private val callback: Any,
    private val action: Int
) : View.OnLongClickListener {

    /**
     * An action other than 0 must wrap a (View) -> Boolean, or the cast throws at click time.
     */
    override fun onLongClick(v: View): Boolean {
        return when (action) {
            0 -> (callback as DragStartHelper).onLongClick(v)

            else -> {
                // The cast is unchecked against the generic types; a wrong function type fails
                // only when invoked.
                val callback = callback as Function1<View, Boolean>
                callback.invoke(v)
            }
        }
    }
}
