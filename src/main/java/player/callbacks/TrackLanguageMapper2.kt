/*
 * Maps a media3 track group to the language and label of each of its formats, in track order,
 * returning null for any group that is not text.
 */
package player.callbacks

import androidx.media3.common.C
import androidx.media3.common.Tracks

object TrackLanguageMapper2 : Function1<Tracks.Group, List<Pair<String?, String?>>?> {
    override fun invoke(it: Tracks.Group): List<Pair<String?, String?>>? {
        if (it.type != C.TRACK_TYPE_TEXT) return null
        return (0 until it.length).map { idx -> it.getTrackFormat(idx) }
            .map { format -> Pair(format.language, format.label) }
    }
}
