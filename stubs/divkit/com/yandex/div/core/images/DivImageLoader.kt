// Stand-in for DivKit's DivImageLoader (com.yandex.div.core.images), which no registry serves: loads
// an image div's picture into its view.
package com.yandex.div.core.images

import android.widget.ImageView

interface DivImageLoader {
    fun loadImage(imageUrl: String, imageView: ImageView)
}
