/*
 * Serves two roles for the TV fragment. Kind 0 returns the fragment_id Int argument; any other
 * kind navigates back, then to the bottom fragment for fragment.fragmentId, and returns Unit.
 */
package qrcode.ui

import com.dradarex.android.ui.qr_code.TvQrCodeFragment

internal class FragmentIdLambda(
    private val fragment: TvQrCodeFragment,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.requireArguments().getInt("fragment_id")
            else -> {
                fragment.navigateBack()
                fragment.navigateToBottomFragment(fragment.fragmentId)
                Unit
            }
        }
    }
}
