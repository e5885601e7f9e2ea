// Stand-in for the budiyev code scanner (com.budiyev.android.codescanner), which no registry serves.
// There is no camera here: while the preview runs, the code held up to it is the text in the system
// property "codescanner.code"; it is decoded once (SINGLE mode then stops decoding until the next
// startPreview), and the same code is not decoded again until the property changes.
package com.budiyev.android.codescanner

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result

class CodeScanner(private val context: Context, private val scannerView: CodeScannerView) {

    var camera: Int = CAMERA_BACK
    /**
     * These settings are only stored here; the library applies them to the camera and decoding.
     */
    var formats: List<BarcodeFormat> = ALL_FORMATS
    var autoFocusMode: AutoFocusMode = AutoFocusMode.SAFE
    var scanMode: ScanMode = ScanMode.SINGLE
    var isAutoFocusEnabled: Boolean = true
    var isFlashEnabled: Boolean = false
    var decodeCallback: DecodeCallback? = null

    private val handler = Handler(Looper.getMainLooper())
    private var previewing = false
    private var lastDecoded: String? = null

    fun startPreview() {
        previewing = true
        handler.post(::decode)
    }

    fun releaseResources() {
        previewing = false
        handler.removeCallbacksAndMessages(null)
    }

    private fun decode() {
        val code = System.getProperty(CODE_PROPERTY)
        if (!previewing || scanMode == ScanMode.PREVIEW || code.isNullOrEmpty() || code == lastDecoded) return
        lastDecoded = code
        if (scanMode == ScanMode.SINGLE) previewing = false
        // Always reports QR_CODE whatever formats holds, and runs on the main thread rather than
        // the library's decoder thread.
        decodeCallback?.onDecoded(Result(code, null, null, BarcodeFormat.QR_CODE))
    }

    companion object {
        const val CAMERA_BACK = -1
        val ALL_FORMATS: List<BarcodeFormat> = BarcodeFormat.values().toList()
        private const val CODE_PROPERTY = "codescanner.code"
    }
}
