/*
 * Cancels a Glide load for Div by clearing its target through the loader's request manager.
 */
package app.images

import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.Target
import com.tordanor.fastadd.utils.ImageLoader
import com.yandex.div.core.images.LoadReference

class ImageLoadCanceller(
    private val imageLoader: ImageLoader,
    private val target: Target<*>,
    private val kind: Int
) : LoadReference {
    /**
     * kind must match the target's real class, or the cast throws a ClassCastException instead of
     * cancelling.
     */
    override fun cancel() {
        // kind 0 wraps an ImageViewTarget, any other kind a BitmapDownloadTarget
        when (kind) {
            0 -> (imageLoader.requestManager.value as RequestManager).clear(target as ImageViewTarget)
            else -> (imageLoader.requestManager.value as RequestManager).clear(target as BitmapDownloadTarget)
        }
    }
}
