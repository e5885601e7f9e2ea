// Stand-in for DivKit's DivTypefaceProvider (com.yandex.div.core.font), which no registry serves:
// the fonts text divs are drawn with.
package com.yandex.div.core.font

import android.graphics.Typeface

interface DivTypefaceProvider {
    fun getRegular(): Typeface?
    fun getMedium(): Typeface?
    fun getLight(): Typeface?
    fun getBold(): Typeface?
}
