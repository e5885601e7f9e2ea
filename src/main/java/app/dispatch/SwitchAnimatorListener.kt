/*
 * Forwards each animation frame to one of several kinds of target, picked by the kind fixed when
 * the listener is built. The target is cast to the type that its kind expects, so a mismatched
 * pair throws ClassCastException on the first frame. Most branches read animatedValue, whose type
 * (Float or Int) must match the animator that drives them. The drawer scrim branch and the final
 * branch use animatedFraction instead.
 */
package app.dispatch

import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.media3.ui.DefaultTimeBar
import collections.ScrimFadeHolder
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.internal.FadeThroughDrawable
import com.google.android.material.navigation.DrawerLayoutUtils
import com.google.android.material.textfield.i_2
import com.dradarex.android.ui.home.HomeTvFragment
import com.dradarex.android.ui.live.ProgramsAdapter
import com.yandex.div.internal.widget.tabs.BaseIndicatorTabLayout
import com.yandex.div.internal.widget.tabs.f_2

class SwitchAnimatorListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val bar = target as DefaultTimeBar
                bar.M = animator.animatedValue as Float
                // The redraw is requested after the field is written, so the next draw uses the
                // new value.
                bar.invalidate(bar.e)
            }

            1 -> {
                val holder = target as ScrimFadeHolder
                val fraction = animator.animatedValue as Float
                // A fraction from 0 to 1 maps to an alpha from 0 to 255; for example, 0.5 gives
                // 127 because toInt truncates 127.5.
                holder.scrim.alpha = (255f * fraction).toInt()
                holder.scrimFraction = fraction
            }

            2 -> (target as ClippableRoundedCornerLayout)
                .updateCornerRadius(animator.animatedValue as Float)

            // scrim base color is 60% black
            3 -> (target as DrawerLayout).setScrimColor(
                ColorUtils.setAlphaComponent(
                    -1728053248,
                    AnimationUtils.lerp(
                        DrawerLayoutUtils.a,
                        0,
                        animator.animatedFraction
                    )
                )
            )

            // The animated value is ignored, so the view stays fully transparent on every frame.
            4 -> (target as View).alpha = 0f

            5 -> (target as FadeThroughDrawable).setProgress(animator.animatedValue as Float)
            6 -> (target as DrawerArrowDrawable).setProgress(animator.animatedValue as Float)
            7 -> (target as i_2).d.alpha = animator.animatedValue as Float

            8 -> {
                val fragment = target as HomeTvFragment
                // While this flag is set, frames are dropped and the blackout keeps its current
                // height.
                if (fragment.skipBlackoutAnimation) return
                fragment.requireBinding().blackout.layoutParams.height = animator.animatedValue as Int
                // Changing the height in place does not start a layout pass, so one is requested
                // here.
                fragment.requireBinding().blackout.requestLayout()
            }

            9 -> (target as ProgramsAdapter.BaseProgramViewHolder).let { holder ->
                val layoutParams = holder.binding.root.layoutParams
                layoutParams.width = animator.animatedValue as Int
                // Assigning the params back starts the layout pass, unlike kind 8, which calls
                // requestLayout itself.
                holder.binding.root.layoutParams = layoutParams
            }

            10 -> (target as BaseIndicatorTabLayout).scrollTo(animator.animatedValue as Int, 0)
            else -> (target as f_2).let { view ->
                view.z = 1f - animator.animatedFraction
                ViewCompat.postInvalidateOnAnimation(view)
            }
        }
    }
}
