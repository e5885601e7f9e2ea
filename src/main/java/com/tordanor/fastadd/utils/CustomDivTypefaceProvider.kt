/*
 * Supplies the Div library's typeface requests from the app's font resources. Bold maps to the
 * bold font. Light, medium and regular all map to the same regular font, so those three weights
 * render identically.
 */
package com.tordanor.fastadd.utils

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.tordanor.fastadd.R
import com.yandex.div.core.font.DivTypefaceProvider

class CustomDivTypefaceProvider(val context: Context) : DivTypefaceProvider {

    override fun getBold(): Typeface? {
        return ResourcesCompat.getFont(context, R.font.product_sans_bold)
    }

    override fun getLight(): Typeface? {
        return ResourcesCompat.getFont(context, R.font.product_sans_regular)
    }

    override fun getMedium(): Typeface? {
        return ResourcesCompat.getFont(context, R.font.product_sans_regular)
    }

    override fun getRegular(): Typeface? {
        return ResourcesCompat.getFont(context, R.font.product_sans_regular)
    }


}
