/*
 * Zero-argument callback for the TV language screen whose kind picks the action: overlay
 * visibility for 0 and 1, a fragment argument for the rest.
 */
package qc

import android.view.View
import com.dradarex.android.ui.onboarding.ChooseLanguageTvFragment
import kotlin.jvm.internal.Lambda

class FragmentLambda(private val fragment: ChooseLanguageTvFragment, private val kind: Int) :
    Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0, 1 -> {
            val binding = fragment.binding
            // Kind 0 makes the recycler overlay visible and kind 1 hides it; both branches return
            // Unit.
            binding.recyclerOverlay.visibility = when (kind) {
                0 -> View.VISIBLE
                else -> View.GONE
            }
            Unit
        }

        // requireArguments throws when the fragment has no arguments, and getBoolean gives false
        // for a missing key.
        2 -> fragment.requireArguments().getBoolean("is_creator")
        else -> fragment.requireArguments().getBoolean("is_settings")
    }
}
