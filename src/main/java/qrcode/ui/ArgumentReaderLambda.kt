/*
 * Reads one value from the scan fragment's arguments. Kind 0 yields the is_loading Boolean and any
 * other kind yields the param String.
 */
package qrcode.ui

import com.dradarex.android.ui.qr_code.ScanQrCodeFragment

internal class ArgumentReaderLambda(
    private val fragment: ScanQrCodeFragment,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.requireArguments().getBoolean("is_loading")
            else -> fragment.requireArguments().getString("param")
        }
    }
}
