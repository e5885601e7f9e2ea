/*
 * Packs four unrelated deferred jobs into one Runnable, chosen by kind and fed through generic
 * fields that each branch casts. Kind 0 reports a media load start to a relay's parent listener.
 * Kind 1 acquires an offline DRM session on the current thread's Looper and completes a settable
 * future with either the session or the error. Kind 2 runs a cache segment's refresh step and
 * routes any failure into the entry's future. Any other kind fills a layout with inflated rows and
 * then runs a finishing callback.
 */
package app.async2

import android.os.Looper
import android.util.Pair
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.media3.common.Format
import androidx.media3.common.util.Assertions
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource

import com.google.common.cache.j1_2
import com.google.common.cache.k0_2
import com.google.common.cache.p0_2
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.tordanor.fastadd.FastAdd
import com.dradarex.android.R
import com.dradarex.android.databinding.VerticalContainerLayoutBinding
import com.dradarex.android.ui.live.LiveTvFragment
import com.dradarex.android.utils.getJsonConfigValue

import java.util.logging.Level

class TaskRunnable private constructor(
    private val kind: Int,
    private val target: Any?, // MediaEventRelay, OfflineLicenseHelper, cache segment or skeleton stack, by kind.
    private val payload: Any?,
    private val position: Int, // Mode for offline prep; row height for layout population.
    private val extra: Any?,
    private val detail: Any?
) : Runnable {

    /**
     * Fixes kind at 2; globalStartTime travels in position and the future travels in detail.
     */
    constructor(segment: p0_2<*, *>, key: Any?, globalStartTime: Int, entry: k0_2<*, *>, future: ListenableFuture<*>) : this(
        2, segment, key, globalStartTime, entry, future
    )

    /**
     * Fixes kind at 0 and carries eventId in position, which later becomes the last argument to
     * onLoadStarted.
     */
    constructor(relay: MediaEventRelay, eventTime: Pair<*, *>, loadData: LoadEventInfo, mediaLoadData: MediaLoadData, eventId: Int) : this(
        0, relay, eventTime, eventId, loadData, mediaLoadData
    )

    /**
     * The kind passed in must match the other arguments, because run casts each field by kind and
     * a mismatch throws ClassCastException.
     */
    constructor(target: Any?, position: Int, payload: Any?, extra: Any?, detail: Any?, kind: Int) : this(
        kind, target, payload, position, extra, detail
    )

    override fun run() {
        when (kind) {
            0 -> { // MediaEventRelay LoadStarted
                val r = target as MediaEventRelay
                val eventPair = payload as Pair<*, *>
                val loadEventInfo = extra as LoadEventInfo
                val mediaLoadData = detail as MediaLoadData
                val windowIdx = eventPair.first as Int
                val mediaPeriodId = eventPair.second as MediaSource.MediaPeriodId?
                r.parent.eventListener.onLoadStarted(windowIdx, mediaPeriodId, loadEventInfo, mediaLoadData, position)
            }
            1 -> { // OfflineLicenseHelper License Fetch
                val helper = target as OfflineLicenseHelper
                val licenseData = payload as ByteArray?
                val future = extra as SettableFuture<DrmSession>
                val format = detail as Format
                val licenseDownloadHelper = helper.b
                try {
                    // Looper.myLooper() is null on a thread without a Looper; checkNotNull then
                    // throws, and the outer catch turns that into a failed future.
                    licenseDownloadHelper.setPlayer(Assertions.checkNotNull(Looper.myLooper()), PlayerId.UNSET)
                    licenseDownloadHelper.prepare()
                    try {
                        // position supplies the mode argument here, alongside the possibly null
                        // licenseData.
                        licenseDownloadHelper.setMode(position, licenseData)
                        val drmSession = Assertions.checkNotNull(licenseDownloadHelper.acquireSession(helper.e, format))
                        future.set(drmSession)
                    } catch (error: Throwable) {
                        licenseDownloadHelper.release()
                        throw error
                    }
                } catch (error: Throwable) {
                    // Each path through this branch completes the future, either with a session or
                    // with the caught error.
                    future.setException(error)
                }
            }
            2 -> { // Cache refresh result handling
                val loader = target as p0_2<Any?, Any?>
                val prevValue = extra as k0_2<Any?, Any?>
                val future = detail as ListenableFuture<Any?>
                p0_2.v
                try {
                    loader.j(payload, position, prevValue, future)
                } catch (loadError: Throwable) {
                    // The failure is logged and passed to setException on prevValue.i instead of
                    // escaping from run.
                    j1_2.D.log(Level.WARNING, "Exception thrown during refresh", loadError)
                    prevValue.i.setException(loadError)
                }
            }
            else -> { // LinearLayout Container Population
                val skeletonStack = target as LinearLayout
                val fragment = payload as LiveTvFragment
                val itemKey = extra as String
                val onAnimate = detail as () -> Unit
                LiveTvFragment.Companion
                val rowHeight = skeletonStack.height
                // rowHeight holds the container's height and position holds one row's height. A
                // 1000-pixel container with 300-pixel rows gives 1000 / 300 + 1 = 4 rows, one more
                // than the number of whole rows that fit. A height of 0 still gives one row, and a
                // zero position throws ArithmeticException.
                val rowCount = rowHeight / position + 1
                
                repeat(rowCount) {
                    val linearContainerView = LayoutInflater.from(fragment.requireContext())
                        .inflate(R.layout.vertical_container_layout, skeletonStack, false)
                    VerticalContainerLayoutBinding.bind(linearContainerView).let { linearContainerBinding ->
                        FastAdd.createFastAddView(
                            linearContainerBinding.container,
                            FastAdd.createDefaultViewsContext(fragment.requireActivity()),
                            itemKey,
                            getJsonConfigValue(fragment.activity, itemKey)
                        )
                        skeletonStack.addView(linearContainerView)
                    }
                }
                // Runs once, after every row has been added.
                onAnimate()
            }
        }
    }
}
