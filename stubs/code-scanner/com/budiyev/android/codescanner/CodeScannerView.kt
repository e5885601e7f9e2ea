// Stand-in for the budiyev code scanner's CodeScannerView (com.budiyev.android.codescanner), which no
// registry serves: the view the camera preview would be shown in; here a plain view.
package com.budiyev.android.codescanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Draws no viewfinder; frameSize is only stored.
 */
class CodeScannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** The viewfinder's share of the view's shorter side. */
    var frameSize: Float = 0.75f
}
