/*
 * Shows a TV sign-in screen that offers QR login next to sign-in and sign-up buttons, or leaves at
 * once for the sign-in screen when DataHolder says QR login is off. onViewCreated builds the texts
 * and buttons through FastAdd, and rebuilds a button whenever it is clicked or its focus changes.
 * It then subscribes to the view models' live data and only after that clears any earlier QR
 * session. The polling timer from startTimer calls checkIsQrCodeScanned on each tick. Back presses
 * and onDestroyView both cancel the timer and reset the view model.
 */
package com.dradarex.android.ui.qr_code

import com.dradarex.android.ui.base.getTvActivity
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Base64
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.R
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.FragmentTvQrCodeBinding
import com.dradarex.android.ui.sign_in.SignInViewModel
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute
import com.dradarex.android.utils.getJsonConfigValue
import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.Observer
import qrcode.ui.ShowTvErrorLambda
import qrcode.ui.TvQrCodeCallback

@AndroidEntryPoint
class TvQrCodeFragment :
    Hilt_TvQrCodeFragment<QrCodeViewModel>(R.layout.fragment_tv_qr_code) {

    companion object {
        const val BASE64_PREFIX = "base64,"
        /**
         * Fallback polling interval in milliseconds, used when remote config yields 0.
         */
        const val DEFAULT_SCAN_REQUEST_TIMEOUT = 5000L
    }

    /**
     * Kept so polling can be cancelled; null whenever no timer is running.
     */
    var qrCodeTimer: CountDownTimer? = null
    val binding by viewBinding(FragmentTvQrCodeBinding::bind)
    val viewModel by viewModels<QrCodeViewModel>()

    val signInViewModel by viewModels<SignInViewModel>()

    /**
     * Read once on first access; 0 when the fragment has no arguments.
     */
    val fragmentId by lazy { arguments?.getInt("fragment_id") ?: 0 }

    /**
     * Each button container has its own ViewsContext, so data added for one button does not reach
     * the other; both are set only in the QR-enabled branch, so populateContainer must not run
     * before that.
     */
    private lateinit var signInContext: ViewsContext
    private lateinit var signUpContext: ViewsContext

    /**
     * A string that is not valid base64 makes Base64.decode throw; the exception is caught and
     * logged, and the previous image stays on screen.
     */
    fun showQrCode(base64Code: String) {
        try {
            val decodedString = Base64.decode(base64Code, Base64.DEFAULT)
            val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            binding.qrCodeView.setImageBitmap(decodedByte)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Polls the scan state at the remote-configured interval until stopped.
    fun startTimer() {
        // Without an attached TV activity, no timer is started.
        val tvActivity = getTvActivity() ?: return
        val qrTimeOut =
            tvActivity.remoteConfig.getLong(getString(R.string.timeCheckLoginOnQRCode))
        // Example: a config value of 3000 polls every 3 s, while 0 falls back to 5000 ms.
        val timerTimeOut = if (qrTimeOut == 0L) DEFAULT_SCAN_REQUEST_TIMEOUT else qrTimeOut
        // A total of Long.MAX_VALUE means the countdown in practice never finishes, so onFinish is
        // empty and only cancel stops polling.
        qrCodeTimer = object : CountDownTimer(Long.MAX_VALUE, timerTimeOut) {
            override fun onTick(millisUntilFinished: Long) {
                viewModel.checkIsQrCodeScanned()
            }

            override fun onFinish() {}
        }.start()
    }

    /**
     * Same cleanup as onDestroyView, run before leaving through the back button.
     */
    private fun stopQrScanning() {
        qrCodeTimer?.cancel()
        qrCodeTimer = null
        viewModel.resetValues()
    }

    /**
     * The timer is not tied to any lifecycle, so it must be cancelled here or it would keep
     * polling after the view is gone.
     */
    override fun onDestroyView() {
        qrCodeTimer?.cancel()
        qrCodeTimer = null
        viewModel.resetValues()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (DataHolder.isQrCodeLoginEnabled) {
            // Registered with viewLifecycleOwner, so the callback is removed together with the
            // view.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    stopQrScanning()
                    navigateBack()
                }
            })

            signInContext =
                FastAdd.createDefaultViewsContext(requireActivity())
            signUpContext =
                FastAdd.createDefaultViewsContext(requireActivity())

            val customQrSignInSignUpTextForTv = getString(R.string.qr_sign_in_tv_text_json)
            val customScanQrCodeText = getString(R.string.scan_qr_code_text_tv_json)
            // Both text views share this fresh context, which is separate from the two button
            // contexts.
            val context1 =
                FastAdd.createDefaultViewsContext(requireActivity())
            // The string resource serves both as the view's config string and as the key for
            // looking up its JSON config.
            FastAdd.createFastAddView(
                binding.signInText,
                context1,
                customQrSignInSignUpTextForTv,
                getJsonConfigValue(activity, customQrSignInSignUpTextForTv)
            )
            FastAdd.createFastAddView(
                binding.scanQrCodeText,
                context1,
                customScanQrCodeText,
                getJsonConfigValue(activity, customScanQrCodeText)
            )

            // Sign In starts in focused styling and Sign Up in default styling, matching the
            // requestFocus call below.
            val valueSignIn = getSubmitButtonText(true)
            populateContainer(valueSignIn, "Sign In", binding.signInContainer)


            val valueSignUp = getSubmitButtonText(false)
            populateContainer(valueSignUp, "Sign Up", binding.signUpContainer)


            binding.apply {
                // navigateBack runs first, so this screen is replaced rather than kept beneath the
                // next one.
                signInContainer.setOnClickListener {
                    navigateBack()
                    navigateToSignInOrSignUp(true)
                }
                signUpContainer.setOnClickListener {
                    navigateBack()
                    navigateToSignInOrSignUp(false)

                }

                // Each focus change rebuilds the container from the focused or the default JSON
                // config.
                signInContainer.setOnFocusChangeListener { _, focused ->
                    val value = getSubmitButtonText(focused)
                    populateContainer(value, "Sign In", binding.signInContainer)

                }

                signUpContainer.setOnFocusChangeListener { _, focused ->
                    val value = getSubmitButtonText(focused)
                    populateContainer(value, "Sign Up", binding.signUpContainer)

                }

                signInContainer.requestFocus()
            }

            // The code, a missing code, the scan state, the QR sign-in and the code's error are
            // each handled by their callback kind.
            viewModel.qrCode.observe(viewLifecycleOwner, Observer(TvQrCodeCallback(this, 0)))
            viewModel.notGeneratedQr.observe(viewLifecycleOwner, Observer(TvQrCodeCallback(this, 1)))
            viewModel.qrCodeScanResult.observe(viewLifecycleOwner, Observer(TvQrCodeCallback(this, 2)))
            signInViewModel.qrSignInResult.observe(viewLifecycleOwner, Observer(TvQrCodeCallback(this, 3)))
            viewModel.qrCodeResult.observe(viewLifecycleOwner, Observer(TvQrCodeCallback(this, 4)))
            viewModel.serverError.observe(viewLifecycleOwner, Observer(ShowTvErrorLambda(this)))

            // Runs after all observers are registered.
            viewModel.clearPreviousQrCodeSession()
        } else {
            // With QR login off, the screen is skipped and replaced by sign in.
            navigateBack()
            navigateToSignInOrSignUp(true)

        }
    }

    /**
     * Clears the container, puts the action text and a top margin into the context chosen by
     * actionText, then builds the FastAdd view from the config named by value; "Sign In" gives
     * margin 30, and any other text uses the sign-up context with margin 12.
     */
    fun populateContainer(
        value: String,
        actionText: String,
        container: FrameLayout
    ) {
        container.removeAllViews()

        val context = when (actionText) {
            "Sign In" -> signInContext
            else -> signUpContext
        }

        val topMargin = when (actionText) {
            "Sign In" -> 30
            else -> 12
        }

        // Keys come from string resources, so the FastAdd configs must use the same names.
        val added = mapOf<String, Any?>(getString(R.string.action_text) to actionText,
            getString(R.string.top_margin) to topMargin)
        context.addData(added)

        FastAdd.createFastAddView(
            container,
            context,
            value,
            getJsonConfigValue(activity, value)
        )
    }

    fun getSubmitButtonText(isFocused: Boolean) : String{
        var value = ""
        if(isFocused){
             value = getString(R.string.submit_button_focused_tv_json)
        }else{
             value = getString(R.string.submit_button_default_tv_json)
        }

       return value

    }

    fun navigateToSignInOrSignUp(isSignIn: Boolean) {
        // Passes this fragment's fragment_id argument on to the next screen.
        val params = bundleOf(Pair("fragment_id", fragmentId))
        navigationController.navigate(if (isSignIn) R.id.navigation_sign_in_tv else R.id.navigation_sign_up_tv, params)
    }

    override fun onStart() {
        // Sent on every start, including a return from the background.
        PageOpenEventSender.send(ScreenRoute.SignInQr)
        super.onStart()
    }
}
