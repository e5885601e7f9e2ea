/*
 * Shows the splash screen and starts its scripted flow once remote config is reported fetched. The
 * background is picked by orientation when the view is created. An observer on the activity-shared
 * FastAddViewModel then checks the stored auth token, shows the profile and purchase views on
 * SplashActivity when the token is valid, and runs the splash script.
 */
package com.dradarex.android.ui.splash

import android.os.Bundle
import app.ui.coroutines.FastAddViewsCallback
import com.dradarex.android.SPLASH_STR
import com.dradarex.android.utils.Constants.SPLASH_ID
import org.json.JSONObject
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordanor.fastadd.ui.view_model.FastAddViewModel
import com.tordanor.fastadd.utils.isVerticalOrientation
import com.dradarex.android.R
import com.dradarex.android.databinding.FragmentSplashBinding
import com.dradarex.android.utils.logI
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment<SplashViewModel>(R.layout.fragment_splash) {

    val binding: FragmentSplashBinding by viewBinding {
        FragmentSplashBinding.bind(requireView())
    }
    /**
     * Activity-scoped, so this is the same fetched flag that the host activity and its other
     * fragments see.
     */
    private val fastAddViewModel by activityViewModels<FastAddViewModel>()
    private val splashViewModel by viewModels<SplashViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (requireContext().isVerticalOrientation()) {
            binding.constraint.setBackgroundResource(R.drawable.bg_sign_in)
        } else {
            binding.constraint.setBackgroundResource(R.drawable.bg_sign_in_large)
        }

        // Tied to the view lifecycle, so the body runs again on each emission while the view
        // exists and stops after onDestroyView.
        fastAddViewModel.isRemoteConfigFetched.observe(viewLifecycleOwner) {
            logI { "onViewCreated" }
            // The casts assume the host is SplashActivity; any other host throws
            // ClassCastException.
            if (splashViewModel.getAuthModel().authToken.validate()) {
                (activity as SplashActivity).setProfileVisibility(true)
                (activity as SplashActivity).setPurchaseFinishedVisibility(true)
            }
            // Then the splash script runs, as CallbackDispatcher's splash branch does.
            parseScreenStr(SPLASH_ID, "splash_screen", SPLASH_STR)
            // If baseActivity is null, no SPLASH_ID actions are dispatched.
            baseActivity?.handleActions(SPLASH_ID, FastAddViewsCallback(12, this, baseActivity) as (String, JSONObject) -> Unit)
        }
    }

}
