package player.callbacks

import androidx.media3.common.C
import androidx.media3.common.Tracks

/**
 * For a text track group, returns each track's language and label as a pair, in track index order.
 * Any other track type gives null rather than an empty list.
 */
object TrackLanguageMapper : (Tracks.Group) -> List<Pair<String?, String?>?>? {
    override fun invoke(group: Tracks.Group): List<Pair<String?, String?>?>? {
        return if (group.type == C.TRACK_TYPE_TEXT) {
            (0 until group.length)
                .map { index -> group.getTrackFormat(index) }
                .map { trackFormat -> trackFormat.language to trackFormat.label }
        } else {
            null
        }
    }
}
