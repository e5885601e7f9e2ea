/*
 * Builds the verify-account screen from a JSON layout through FastAdd and leads back to sign-in.
 * onViewCreated picks a tablet or phone JSON, reshapes the overlays, logo and container for
 * tablets, and then fills the views context with the stored email and two values derived from its
 * length before the view is created. The callback given to the views context calls
 * navigateToSignIn, which forwards the fragment_id argument to the tablet or phone sign-in
 * destination.
 */
package com.dradarex.android.ui.sign_up

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.utils.dpToPx
import com.tordanor.fastadd.utils.isTablet
import com.tordanor.fastadd.utils.isVerticalOrientation
import com.dradarex.android.R
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.FragmentVerifyBinding
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute
import com.dradarex.android.utils.getJsonConfigValue

class VerifyFragment : Fragment(R.layout.fragment_verify) {

    private val binding by viewBinding(FragmentVerifyBinding::bind)
    /**
     * Read once from the arguments; 0 when there are no arguments or no such key.
     */
    private val fragmentId: Int by lazy { arguments?.getInt("fragment_id") ?: 0 }

    private fun navigateToSignIn() {
        val navController = findNavController()
        val bundle = bundleOf("fragment_id" to fragmentId)
        // The destination is chosen again on each call by isTablet, so tablets get the tablet
        // sign-in graph entry.
        navController.navigate(
            if (requireContext().isTablet()) R.id.navigation_sign_in_tablet else R.id.navigation_sign_in,
            bundle
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isTabletDevice = requireContext().isTablet()
        // Any callback raised by the built views goes to sign-in, whatever its two arguments hold.
        val viewsContext = FastAdd.createCustomViewsContext(requireActivity()) { _, _ -> navigateToSignIn() }

        val verifyJson =
            getString(if (isTabletDevice) R.string.verify_account_tablet_json else R.string.verify_account_json)
        if (isTabletDevice) {
            // Portrait and landscape tablets get different background drawables.
            if (requireContext().isVerticalOrientation()) {
                binding.parent.setBackgroundResource(R.drawable.bg_sign_in)
            } else {
                binding.parent.setBackgroundResource(R.drawable.bg_sign_in_large)
            }
            val topOverlayParams = binding.topOverlay.layoutParams
            // Both overlays are stretched to the full parent height on tablets only.
            topOverlayParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            binding.topOverlay.layoutParams = topOverlayParams

            val bottomOverlayParams = binding.bottomOverlay.layoutParams
            bottomOverlayParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            binding.bottomOverlay.layoutParams = bottomOverlayParams

            val layoutParams = binding.headerLogo.layoutParams as ConstraintLayout.LayoutParams
            // The logo's top margin is 68 dp in portrait and 40 dp in landscape; each is converted
            // to pixels.
            val topMargin = if (requireContext().isVerticalOrientation()) {
                dpToPx(LOGO_TOP_MARGIN_VERTICAL, requireContext())
            } else {
                dpToPx(LOGO_TOP_MARGIN_HORIZONTAL, requireContext())
            }
            layoutParams.apply {
                height = dpToPx(LOGO_HEIGHT, requireContext())
                width = dpToPx(LOGO_WIDTH, requireContext())
                this.topMargin = topMargin
            }
            binding.headerLogo.layoutParams = layoutParams

            val containerParams = binding.verifyContainer.layoutParams as ConstraintLayout.LayoutParams
            // Pinning start and end to the parent centres the container at a fixed 400 dp width.
            containerParams.apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                width = dpToPx(VERIFY_WIDTH, requireContext())
            }
            binding.verifyContainer.layoutParams = containerParams
        }
        val email = DataHolder.email
        // This data must be added before createFastAddView so the JSON can use it. For a
        // 10-character email the end index is 10 + 16 = 26 and the string length is 10 + 83 = 93.
        viewsContext.addData(
            mapOf(
                getString(R.string.email_key) to email,
                getString(R.string.end_index_key) to email.length + START_STRING_INDEX,
                getString(R.string.string_length_key) to email.length + STRING_LENGTH
            )
        )
        FastAdd.createFastAddView(
            binding.verifyContainer,
            viewsContext,
            verifyJson,
            getJsonConfigValue(activity, verifyJson)
        )
    }

    override fun onStart() {
        // The analytics event is sent each time the fragment starts, before the superclass runs
        // onStart.
        PageOpenEventSender.send(ScreenRoute.SignUpConfirm)
        super.onStart()
    }

    companion object {
        /**
         * Added to the email length to give the end-index and string-length values that the JSON
         * layouts use. VerifyTvFragment uses them as well.
         */
        const val START_STRING_INDEX = 16
        const val STRING_LENGTH = 83
        const val VERIFY_WIDTH = 400
        const val LOGO_TOP_MARGIN_VERTICAL = 68
        const val LOGO_TOP_MARGIN_HORIZONTAL = 40
        const val LOGO_HEIGHT = 90
        const val LOGO_WIDTH = 190
    }

}
