package app.details.actions

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.dradarex.android.R
import com.dradarex.android.ui.details.SignInDialogFragment
import com.dradarex.android.utils.getHomeNavigationId

/**
 * Click handling of the sign-in dialog: mode=0 closes the dialog,
 * any other mode opens the TV QR code screen.
 */
class SignInDialogClickListener(
    val fragment: SignInDialogFragment,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                fragment.dismiss()
            }
            else -> {
                // The home navigation id travels under "fragment_id" to the QR code screen.
                // requireContext throws if the fragment is no longer attached.
                fragment.findNavController().navigate(
                    R.id.navigation_tv_qr_code,
                    bundleOf("fragment_id" to fragment.requireContext().getHomeNavigationId())
                )
            }
        }
    }
}
