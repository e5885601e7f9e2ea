/*
 * Shows a QR scanner on the back camera or, when opened in loading mode with a URL argument,
 * handles that URL straight away. A scanned or passed text that is accepted hides the scanner and
 * corner arcs and shows a progress view. The text after "token=" then goes to the view model's
 * sign-in, and its result is observed and handed to ScanResultHandler. The scanner exists only in
 * scanning mode, so every lifecycle call on codeScanner does nothing in loading mode. The camera
 * is released on pause and the preview restarted on resume.
 */
package com.dradarex.android.ui.qr_code

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ScanMode
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.tordanor.fastadd.utils.getScreenHeight
import com.tordanor.fastadd.utils.getScreenWidth
import com.tordanor.fastadd.utils.isTablet
import com.tordanor.fastadd.utils.isVerticalOrientation
import com.tordanor.stpanalytix.utils.isNetworkAvailable
import com.dradarex.android.R
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.FragmentScanQrCodeBinding
import com.dradarex.android.utils.getJsonConfigValue
import com.dradarex.android.utils.showErrorSnackBar
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute
import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.Observer
import qrcode.ui.ScanResultHandler

@AndroidEntryPoint
class ScanQrCodeFragment : Hilt_ScanQrCodeFragment<QrCodeViewModel>(R.layout.fragment_scan_qr_code) {

    /**
     * Stays null in loading mode, which is why every use goes through a safe call.
     */
    var codeScanner: CodeScanner? = null

    val binding by viewBinding(FragmentScanQrCodeBinding::bind)
    val viewModel: QrCodeViewModel by viewModels()
    /**
     * False when the fragment has no arguments or the key is missing.
     */
    val isLoading by lazy { arguments?.getBoolean(IS_LOADING) ?: false }
    private val initialUrl by lazy { arguments?.getString(PARAM) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewsContext = FastAdd.createDefaultViewsContext(requireActivity())

        // Loading mode builds no scanner or arcs; if the URL argument is absent nothing is
        // handled, and without network only an error snackbar is shown.
        if (isLoading) {
            initialUrl?.let { url ->
                if (requireContext().isNetworkAvailable()) {
                    handleScanResult(viewsContext, url)
                } else {
                    showErrorSnackBar(
                        requireContext(),
                        activity,
                        getString(R.string.connection_error)
                    )
                }
            }
        } else {
            val currentActivity = requireActivity()
            val scanner = CodeScanner(currentActivity, binding.scannerView)
            codeScanner = scanner
            scanner.apply {
                camera = CodeScanner.CAMERA_BACK
                formats = CodeScanner.ALL_FORMATS
                autoFocusMode =
                    AutoFocusMode.SAFE
                // SINGLE mode stops decoding after the first result, so handleScanResult must
                // restart the preview when it rejects a code.
                scanMode = ScanMode.SINGLE
                isAutoFocusEnabled = true
                isFlashEnabled = false
                decodeCallback = DecodeCallback {
                    // handleScanResult changes views, so the decoded text is posted to the UI
                    // thread first.
                    currentActivity.runOnUiThread {
                        handleScanResult(viewsContext, it.text)
                    }
                }
            }
            codeScanner?.startPreview()

            showScanQrCodeText(viewsContext)

            val tabletMode = requireContext().isTablet()
            // The factor sets the frame size used for the arc math. Only tablets also push it into
            // the scanner view itself.
            val sizeFactor = if (tabletMode) 0.35f else 0.75f
            if (tabletMode) {
                binding.scannerView.frameSize = sizeFactor
            }

            // A landscape tablet measures from the screen height instead of the width.
            val screenWidth =
                if (tabletMode && !requireContext().isVerticalOrientation()) getScreenHeight()
                else getScreenWidth()
            val frameSize = screenWidth * sizeFactor

            val bottomOffset = if (tabletMode) 20 else 56
            // Phone example: width 1080 gives frameSize 810, margin (1080 - 810) / 2 - 32 = 103
            // and frameHeight 810 - 56 = 754.
            var margin = ((screenWidth - frameSize) / 2).toInt() - (if (tabletMode) 22 else 32)
            var frameHeight = frameSize.toInt() - bottomOffset

            // On a tablet in landscape the horizontal and vertical offsets trade places
            if (tabletMode && !requireContext().isVerticalOrientation()) {
                val horizontal = margin
                margin = frameHeight
                frameHeight = horizontal
            }

            // margin insets each arc from its side. frameHeight pushes the top arcs up and the
            // bottom arcs down, so the arcs frame the scan area.
            binding.apply {
                leftTopArc.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    marginStart = margin
                    bottomMargin = frameHeight
                }
                rightTopArc.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    marginEnd = margin
                    bottomMargin = frameHeight
                }
                leftBottomArc.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    marginStart = margin
                    topMargin = frameHeight
                }
                rightBottomArc.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    marginEnd = margin
                    topMargin = frameHeight
                }
            }
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // the handler never touches a dead binding.
        viewModel.qrCodeSignInResult.observe(viewLifecycleOwner, Observer(ScanResultHandler(this)))
    }

    override fun onStart() {
        // The page event is sent before super.onStart on every start, so returning to the fragment
        // sends it again.
        PageOpenEventSender.send(ScreenRoute.SettingsScan)
        super.onStart()
    }

    /**
     * The title and description are added to viewsContext before the header view is created from
     * the JSON string.
     */
    fun showScanQrCodeText(viewsContext: ViewsContext) {
        val json = getString(R.string.scan_qr_code_text_mobile_json)
        addTitleAndDescription(viewsContext, isLoading)
        FastAdd.createFastAddView(
            binding.scanQrCodeText,
            viewsContext,
            json,
            getJsonConfigValue(activity, json)
        )
    }

    private fun addTitleAndDescription(viewsContext: ViewsContext, isLoading: Boolean) {
        // A true isLoading picks the waiting texts; false picks the scan prompt.
        val titleText = getString(if (isLoading) R.string.please_wait_text else R.string.scan_qr_code_text)
        val descriptionText = getString(if (isLoading) R.string.verification_in_progress_text else R.string.scan_qr_code_text_postfix)
        viewsContext.addData(
            mapOf(
                getString(R.string.title) to titleText,
                getString(R.string.description) to descriptionText
            )
        )
    }

    private fun handleScanResult(viewsContext: ViewsContext, scannedUrl: String) {
        // Accepted texts are links that start with the request base plus NAVIGATE_ENDPOINT, and
        // any text not starting with "http". Other http links are ignored and scanning restarts.
        val validUrlToScan = scannedUrl.startsWith(DataHolder.urlForRequest + NAVIGATE_ENDPOINT)
        if (validUrlToScan
            || !scannedUrl.startsWith("http")
        ) {
            showScanQrCodeText(viewsContext)
            binding.apply {
                progressView.isVisible = true
                scannerView.isGone = true
                arcsGroup.isGone = true
            }
            // Added after the header is rebuilt, so the waiting texts follow the scan texts the
            // header was built with in scanning mode.
            addTitleAndDescription(viewsContext, true)
            // substringAfter returns the whole string when "token=" is absent, so a plain "abc123"
            // is sent as the token unchanged.
            scannedUrl
                .substringAfter("token=")
                .let(viewModel::signInWithQrCode)
        } else {
            codeScanner?.startPreview()
        }
    }

    override fun onPause() {
        // Releasing on pause frees the camera; onResume starts the preview again.
        codeScanner?.releaseResources()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        codeScanner?.startPreview()
    }

    companion object {
        /**
         * Together with DataHolder.urlForRequest, this prefix identifies sign-in links.
         */
        const val NAVIGATE_ENDPOINT = "/api/web/auth/qr/navigate?token="
        const val IS_LOADING = "is_loading"

        /**
         * Argument key holding the URL handled in loading mode.
         */
        const val PARAM = "param"
    }
}
