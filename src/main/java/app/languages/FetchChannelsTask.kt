/*
 * Fetches the current row's collection channels, sorted by sortOrder ascending, and publishes them
 * on the view model as a Channels row.
 */
package app.languages

import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.languages.LanguagesViewModel

class FetchChannelsTask(private val model: LanguagesViewModel)  {
    suspend fun fetch() {
        val channelsResult = model.repository.fetchChannelsByCollection(
            model.getCurrentRow().rowEntityId ?: 0L,
            37,
            0,
            "sortOrder",
            "ASC"
        )
        // On failure or null data the row content is left unchanged, so no Channels row gets
        // built.
        if (channelsResult.isSuccessFull() && channelsResult.data != null) {
            model.mutableRowContent.value = Pair(
                ContentType.Channels,
                channelsResult.data
            )
        }
    }
}
