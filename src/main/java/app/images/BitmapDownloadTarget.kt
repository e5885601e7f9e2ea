/*
 * Adapts a Glide load to a Div image request and hands the loaded image to the Div callback as a
 * bitmap.
 */
package app.images

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tordanor.fastadd.utils.ImageLoader
import com.yandex.div.core.images.BitmapSource
import com.yandex.div.core.images.CachedBitmap
import com.yandex.div.core.images.DivImageDownloadCallback

class BitmapDownloadTarget(
    private val loader: ImageLoader,
    private val imageUri: Uri,
    private val callback: DivImageDownloadCallback
) : CustomTarget<Any>() {
    /**
     * Left empty, so on a failed load the callback is never told.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {

    }

    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        // The resource is cast to Drawable, and any other type throws here.
        val bitmap = loader.drawableToBitmap(resource as Drawable)
        val cachedBitmap =
            CachedBitmap(bitmap, imageUri, BitmapSource.MEMORY)
        callback.onSuccess(cachedBitmap)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
