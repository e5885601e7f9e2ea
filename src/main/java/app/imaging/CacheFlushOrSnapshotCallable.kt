package app.imaging

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import android.view.View
import com.bumptech.glide.disklrucache.DiskLruCache
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

/**
 * - mode=0, target=DiskLruCache: trims the cache and rebuilds its journal when required
 * - mode=1, target=WeakReference<View>: renders the view to a Base64 encoded JPEG
 */
class CacheFlushOrSnapshotCallable private constructor(
    val mode: Int,
    val target: Any,
) : Callable<Any?> {

    /** Creates a cleanup call for the given DiskLruCache (mode=0). */
    constructor(lruCache: DiskLruCache) : this(mode = 0, target = lruCache)

    /** Creates a snapshot call for the given view, held weakly (mode=1). */
    constructor(view: View) : this(mode = 1, target = WeakReference(view))

    @Throws(IOException::class)
    override fun call(): Any? {
        return when (mode) {
            // Locks on the cache instance itself, so this work is serialized with any other code
            // that synchronizes on the same cache object.
            0 -> synchronized(target) {
                val lruCache = target as DiskLruCache
                // When p is null the whole cleanup is skipped and the call still returns null.
                if (lruCache.p != null) {
                    lruCache.n()
                    if (lruCache.h()) {
                        lruCache.l()
                        lruCache.r = 0
                    }
                }
                null
            }
            else -> {
                // The view is held weakly. If it has been collected or has zero width or height,
                // an empty string is returned, since createBitmap rejects zero sizes.
                val view = (target as WeakReference<*>).get() as View?
                if (view != null && view.width != 0 && view.height != 0) {
                    // RGB_565 uses two bytes per pixel and has no alpha, which JPEG could not keep
                    // anyway.
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                    view.draw(Canvas(bitmap))
                    val outputStream = ByteArrayOutputStream()
                    // Quality 10 of 100 keeps the encoded payload small at the cost of heavy
                    // artifacts.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, outputStream)
                    // NO_WRAP gives a single line with no newline characters.
                    Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)
                } else ""
            }
        }
    }
}
