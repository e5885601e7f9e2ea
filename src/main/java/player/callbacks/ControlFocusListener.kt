/*
 * Routes focus changes on the TV player's controls, with the behaviour chosen by the variant given
 * at construction. Variants 0 and 1 pass focus on to the fragment's up or down delimiter view when
 * the listened view gains focus. Variant 2 and any other value restart the controls' hide timer on
 * gain, resize the button on both gain and loss, and replace its background. Variant 2 takes the
 * add/remove icon from the fragment, while other values pick one of four subtitle drawables.
 */
package player.callbacks

import android.view.View
import com.dradarex.android.R
import com.dradarex.android.ui.player.PlayerTvFragment

class ControlFocusListener(
    private val fragment: PlayerTvFragment,
    private val variant: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (variant) {
            0 -> {
                // Losing focus does nothing here, and a null delimiter view means no redirect.
                if (hasFocus) fragment.upDelimiterView?.requestFocus()
            }
            1 -> {
                if (hasFocus) fragment.downDelimiterView?.requestFocus()
            }
            2 -> {
                if (hasFocus) fragment.restartHideControllersTimer()
                // v is asserted non-null, so this listener must only be attached to a real view.
                fragment.updateButtonSize(v!!, hasFocus)
                v.setBackgroundResource(fragment.getAddRemoveIcon())
            }
            else -> {
                if (hasFocus) fragment.restartHideControllersTimer()
                fragment.updateButtonSize(v!!, hasFocus)
                v.setBackgroundResource(
                    when (hasFocus) {
                        true -> {
                            when (fragment.playerViewModel.isSubtitlesOn) {
                                true -> R.drawable.subtitles_on_focused_btn
                                else -> R.drawable.subtitles_off_focused_btn
                            }
                        }
                        else -> {
                            when (fragment.playerViewModel.isSubtitlesOn) {
                                true -> R.drawable.subtitles_on_default_btn
                                else -> R.drawable.subtitles_off_default_btn
                            }
                        }
                    }
                )
            }
        }
    }
}
