/*
 * Function object that, by mode, sets a flag on the fragment or reads one optional value from its
 * arguments bundle.
 */
package app.live.epg

import com.dradarex.android.ui.live.LiveTvFragment

// Mode 0 allows focus moves, mode 1 reads the "from home" flag, any other mode reads the selected channel id.
class LiveTvArgsLambda(val fragment: LiveTvFragment, val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                fragment.focusMoveAllowed = true
                // invoke must return a value, so the flag-setting mode returns Unit.
                Unit
            }
            1 -> {
                val arguments = fragment.arguments
                // Checking containsKey first makes a missing key return null instead of the
                // bundle's false or 0L default, so callers can tell "not passed" apart from a
                // stored value.
                if (arguments == null || !arguments.containsKey("is_navigate_from_home")) {
                    null
                } else {
                    arguments.getBoolean("is_navigate_from_home")
                }
            }
            else -> {
                val arguments = fragment.arguments
                if (arguments == null || !arguments.containsKey("selected_channel_id")) {
                    null
                } else {
                    arguments.getLong("selected_channel_id")
                }
            }
        }
    }
}
