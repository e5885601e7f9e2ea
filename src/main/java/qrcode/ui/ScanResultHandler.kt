/*
 * Handles a scan validation outcome on the scan screen, and a null result does nothing. True shows
 * a success snackbar, leaves this screen, and goes home when isLoading is set or to logout
 * otherwise. False shows an error snackbar and restores the scanner so another code can be tried.
 */
package qrcode.ui

import androidx.core.view.isVisible
import androidx.navigation.NavController
import com.tordanor.fastadd.FastAdd
import com.dradarex.android.R
import com.dradarex.android.ui.qr_code.ScanQrCodeFragment
import com.dradarex.android.utils.getHomeNavigationId
import com.dradarex.android.utils.showErrorSnackBar
import com.dradarex.android.utils.showSuccessSnackBar

internal class ScanResultHandler(
    private val fragment: ScanQrCodeFragment
) : (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        if (result != null) {
            if (result) {
                val ctx = fragment.requireContext()
                val act = fragment.activity
                val res = fragment.getString(R.string.verification_successful)
                showSuccessSnackBar(ctx, act, res)

                fragment.navigateBack()
                if (fragment.isLoading) {
                    val navigationController: NavController = fragment.navigationController
                    val ctx2 = fragment.requireContext()
                    navigationController.navigate(getHomeNavigationId(ctx2))
                } else {
                    fragment.navigationController.navigate(R.id.navigation_logout)
                }
            } else {
                val ctx3 = fragment.requireContext()
                val act3 = fragment.activity
                val res3 = fragment.getString(R.string.qr_code_validation_error)
                showErrorSnackBar(ctx3, act3, res3)

                // Resume scanning so the user can try another code
                fragment.codeScanner?.startPreview()
                // Puts the layout back into its scanning state: the progress view hides while the
                // scanner view and the arcs group reappear.
                fragment.binding.apply {
                    progressView.isVisible = false
                    scannerView.isVisible = true
                    arcsGroup.isVisible = true
                }
                // The scan prompt text is redrawn with a default views context built from the host
                // activity; requireActivity throws if the fragment is not attached.
                fragment.showScanQrCodeText(FastAdd.createDefaultViewsContext(fragment.requireActivity()))
            }
        }
    }
}
