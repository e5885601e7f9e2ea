/*
 * Reacts to focus changes on details-screen views chosen by kind: 0 is the creator button, 1 the
 * play button, 2 a second button, 3 the bottom info container, and any other value the season
 * select button. When a button gains focus it records itself as the fragment's focusButton, unless
 * isNavigating is set. The play button and the bottom container animate rootDetailsView's scrollY
 * over 300 ms, to the top or down to the container, and swap the visibility of the down icon
 * between them. Colour updates run on both gain and loss of focus, through ViewsContext either
 * directly or via putDataViewModel.
 */
package app.details.actions

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.ui.details.DetailsTvFragment
import com.dradarex.android.ui.details.DetailsTvFragment.FocusButton

class DetailsFocusListener constructor (
    val fragment: DetailsTvFragment,
    val viewsContext: ViewsContext,
    val kind: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            // Creator button
            0 -> {
                if (hasFocus) {
                    // ContentClickListener sets isNavigating before it leaves the screen, so focus
                    // gained while navigating leaves the remembered focusButton unchanged.
                    if (!fragment.isNavigating) {
                        fragment.focusButton = FocusButton.CREATOR
                    }
                }
                fragment.putDataViewModel.putTvColorData(
                    viewsContext,
                    "first_color_creator",
                    "sec_color_creator",
                    "third_color_creator",
                    hasFocus
                )
            }
            // Play button
            1 -> {
                if (hasFocus) {
                    if (!fragment.isNavigating) {
                        fragment.focusButton = FocusButton.PLAY
                    }
                    // Scrolls back to the top (scrollY 0) when play gains focus, and shows the
                    // down icon that kind 3 hides.
                    val animator = ObjectAnimator
                        .ofInt(fragment.binding.rootDetailsView, "scrollY", 0)
                    animator.duration = 300
                    animator.interpolator = DecelerateInterpolator()
                    animator.start()
                    fragment.binding.downIcon.visibility = View.VISIBLE
                }
                fragment.updatePlayButtonFocus(viewsContext, hasFocus)
            }
            2 -> {
                fragment.updateSecondButtonFocus(viewsContext, hasFocus)
            }
            // Bottom info container: scrolls down to it on focus
            3 -> {
                if (hasFocus) {
                    // Unlike the buttons, this ignores isNavigating and always records PLAY as the
                    // focused button.
                    fragment.focusButton = FocusButton.PLAY
                    fragment.binding.downIcon.visibility = View.INVISIBLE
                    val animator = ObjectAnimator.ofInt(
                        fragment.binding.rootDetailsView,
                        "scrollY",
                        fragment.binding.bottomInfoContainer.top
                    )
                    animator.duration = 300
                    animator.interpolator = DecelerateInterpolator()
                    animator.start()
                }
                viewsContext.addData(mapOf("bottom_info_color" to if (hasFocus) "#1affffff" else "#121212"))
            }
            // Season select button
            else -> {
                if (hasFocus) {
                    if (!fragment.isNavigating) {
                        fragment.focusButton = FocusButton.SELECT_SEASON
                    }
                }
                fragment.putDataViewModel.putTvColorData(
                    viewsContext,
                    "first_color_season",
                    "sec_color_season",
                    "third_color_season",
                    hasFocus
                )
            }
        }
    }
}
