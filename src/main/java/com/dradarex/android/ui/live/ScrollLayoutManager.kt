/*
 * Linear layout manager, never reversed, whose horizontal scrolling can be switched on or off at
 * runtime through isScrollable.
 */
package com.dradarex.android.ui.live

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class ScrollLayoutManager(context: Context, orientation: Int) :
    LinearLayoutManager(context, orientation, false) {
    var isScrollable: Boolean = true

    override fun canScrollHorizontally(): Boolean {
        return isScrollable
    }
}
