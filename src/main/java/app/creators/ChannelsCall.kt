package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

/**
 * A null limit is passed through unchanged; this function adds no default of its own.
 */
suspend fun MainRepositoryImpl.channelsCall(
    limit: Int?,
    offset: Int,
) = networkClient.getChannels(limit = limit, offset = offset)
