/*
 * Shows a Glide-loaded drawable in an ImageView, and shows the error drawable when the load fails.
 */
package app.images

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition

class ImageViewTarget(private val imageView: ImageView) : ViewTarget<ImageView, Any>(imageView) {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        // The base class's view is the same ImageView passed to the constructor, and a null error
        // drawable clears the image.
        view.setImageDrawable(errorDrawable)
    }

    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        // The resource is cast to Drawable, and any other type throws here.
        imageView.setImageDrawable(resource as Drawable)
    }
}
