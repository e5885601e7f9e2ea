/*
 * Lays out the screen's overlays: with a top overlay, it stacks the bottom overlay under a 100 dp
 * gradient and colours it, otherwise it gives the parent layout a drawable background; the mobile
 * background group is shown either way.
 */
package app.async

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tordanor.fastadd.utils.dpToPx
import com.tordanor.fastadd.utils.isVerticalOrientation
import com.dradarex.android.R
import com.dradarex.android.ui.base.CustomScreenFragment

suspend fun overlayLayoutUpdater(fragment: CustomScreenFragment, hasTopOverlay: Boolean) {
    val binding = fragment.screenBinding
    if (hasTopOverlay) {
        fragment.setViewHeight(binding.topOverlay)
        val lp = binding.bottomOverlay.layoutParams as ConstraintLayout.LayoutParams
        // Height 0 lets the constraints size the view, so it stretches from the gradient's bottom
        // to the parent's bottom; clearing topToTop drops the old top anchor.
        lp.apply {
            height = 0
            topToTop = ConstraintLayout.LayoutParams.UNSET
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            topToBottom = R.id.recyclerGradient
        }
        binding.bottomOverlay.layoutParams = lp

        val gradientLp = binding.recyclerGradient.layoutParams as ConstraintLayout.LayoutParams
        gradientLp.height = dpToPx(100, fragment.requireContext())
        binding.recyclerGradient.layoutParams = gradientLp
        binding.bottomOverlay.setBackgroundResource(R.color.main_theme_color)
        fragment.setBackground(isVerticalOrientation(fragment.requireContext()))
    } else {
        fragment.screenBinding.parentLayout.setBackgroundResource(R.drawable.bg_sign_in)
    }
    fragment.screenBinding.uvoBgMobileGroup.visibility = View.VISIBLE
}
