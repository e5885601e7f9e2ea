package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

/**
 * Return type is inferred from getRecommendedTvShows, so changing that call changes this
 * function's type.
 */
suspend fun MainRepositoryImpl.recommendedTvShowsCall(
    page: Int,
    perPage: Int,
) = networkClient.getRecommendedTvShows(limit = page, offset = perPage)
