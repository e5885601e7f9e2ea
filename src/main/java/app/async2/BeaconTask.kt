/*
 * Runs one of two deferred jobs chosen by kind, with its inputs held in untyped fields that each
 * branch casts to the types it needs. Kind 0 forwards a media load error to the parent listener of
 * a MediaEventRelay, along with its window index, period id, load info, media data, exception and
 * canceled flag. Any other kind turns a URL, headers, cookie storage and optional JSON into a
 * timestamped beacon item and hands it to a beacon worker's store.
 */
package app.async2

import android.net.Uri
import android.util.Pair

import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource

import com.yandex.android.beacon.BeaconItem
import com.yandex.android.beacon.SendBeaconWorkerImpl
import com.yandex.android.beacon.d
import com.yandex.android.net.CookieStorage
import com.yandex.div.internal.util.Clock

import java.io.IOException

import org.json.JSONObject

class BeaconTask(
    private val owner: Any?, // MediaEventRelay or SendBeaconWorkerImpl
    private val target: Any?, // Window index and period id pair, or Uri
    private val info: Any?, // LoadEventInfo or header map
    private val data: Any?, // MediaLoadData or CookieStorage
    private val detail: Any?, // IOException or JSON payload
    private val wasCanceled: Boolean,
    private val kind: Int
) : Runnable {

    override fun run() {
        // Only 0 selects the error path; every other value, not just 1, falls through to beacon
        // dispatch.
        when (kind) {
            0 -> { // Execute Media Load Error
                val relay = owner as MediaEventRelay
                // The pair must hold an Int window index first and a period id or null second; a
                // field of another type makes the cast throw.
                val eventTime = target as Pair<*, *>
                val loadEventInfo = info as LoadEventInfo
                val mediaLoadData = data as MediaLoadData
                val error = detail as IOException
                val windowIdx = eventTime.first as Int
                val mediaPeriodId = eventTime.second as MediaSource.MediaPeriodId?
                relay.parent.eventListener.onLoadError(
                    windowIdx, mediaPeriodId, loadEventInfo, 
                    mediaLoadData, error, wasCanceled
                )
            }
            else -> { // Execute Beacon Dispatch
                val worker = owner as SendBeaconWorkerImpl
                val url = target as Uri
                val headers = info as Map<String, String>
                val cookieStorage = data as CookieStorage
                val payload = detail as JSONObject?
                
                SendBeaconWorkerImpl.Companion
                val workerLocalData = worker.d
                // The item is stamped with the clock time when run executes, not when the task was
                // built.
                val currentTimestamp = Clock.get().currentTimeMs
                val storeRef = workerLocalData.a
                val store = storeRef.value as d
                
                val beaconItem = BeaconItem.NonPersistent(
                    url, headers, payload, currentTimestamp, cookieStorage
                )
                
                store.i.push(beaconItem)
                store.a()
                
                // storeRef.value is read again after the push and the call to store.a(), so the
                // next call gets whatever store it holds at that point rather than the earlier
                // snapshot.
                val updatedStore = storeRef.value as d
                workerLocalData.a(wasCanceled, updatedStore, beaconItem)
            }
        }
    }
}
