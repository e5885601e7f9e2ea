/*
 * A BottomNavigationView whose maximum item count is six instead of the Material default of five.
 */
package com.dradarex.android.ui.base

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView

class ExtendedBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BottomNavigationView(context, attrs) {
    override fun getMaxItemCount(): Int = 6
}
