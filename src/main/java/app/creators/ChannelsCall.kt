package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

/**
 * A null channelId is passed through unchanged; this function adds no default of its own.
 */
suspend fun MainRepositoryImpl.channelsCall(
    channelId: Int?,
    page: Int,
) = networkClient.getChannels(limit = channelId, offset = page)
