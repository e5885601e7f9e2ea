// Stand-in for the budiyev code scanner's modes (com.budiyev.android.codescanner), which no registry serves.
package com.budiyev.android.codescanner

enum class AutoFocusMode { SAFE, CONTINUOUS }

enum class ScanMode { SINGLE, CONTINUOUS, PREVIEW }

fun interface DecodeCallback {
    fun onDecoded(result: com.google.zxing.Result)
}
