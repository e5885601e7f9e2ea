/*
 * Loads the content of one home page row per run. It reads the row list and the next-row cursor
 * from the view model, and picks a repository call from the row's entity type and content type. It
 * then advances the cursor. A non-empty result is published to the loaded-category state as a
 * row/content pair; otherwise loadCategoryData is called on the view model. Each run that gets
 * past the guards consumes one cursor index, whether or not it yields data.
 */
package app.home.jobs

import com.dradarex.android.data.models.RowContentType
import com.dradarex.android.data.models.RowType
import com.dradarex.android.ui.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

class CategoryRowLoadJob(
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val rows = viewModel.mutableHomeRows.value

        // Nothing loads until the home rows exist; a null or empty list ends the run without
        // moving the cursor.
        if (rows.isNullOrEmpty()) return

        val nextRowIndex = viewModel.categoryRowIndex

        // Once the cursor passes the last row the run stops, so calls after the end do nothing;
        // with 5 rows, index 5 returns here.
        if (nextRowIndex >= rows.size) return

        val nextRow = rows[nextRowIndex]

        // Combinations with no matching fetch, such as a live channel under a tag, give a null
        // response and fall through to the skip path below.
        val response = when (nextRow.rowEntityType) {
            RowType.Tag -> when (nextRow.rowContentType) {
                // A missing entity id falls back to 0, here and in the other id-based branches.
                RowContentType.Movie ->
                    viewModel.repository2.fetchContentByTag(
                        nextRow.rowEntityId ?: 0,
                        37, 0, "sortOrder", "ASC"
                    )

                RowContentType.TvShow -> viewModel.repository2.fetchTvShowsByGenre(
                    nextRow.rowEntityId ?: 0L,
                    0,
                    37
                )

                RowContentType.LiveChannel -> null
            }

            // Live categories ignore the row's content type and always fetch channels.
            RowType.LiveCategory -> viewModel.repository2.fetchChannelsByCategory(
                nextRow.rowEntityId ?: 0L,
                37, 0
            )

            RowType.Recommended -> when (nextRow.rowContentType) {
                RowContentType.Movie -> viewModel.repository2.fetchRecommendedContent(
                    37,
                    0
                )

                RowContentType.TvShow -> viewModel.repository2.fetchRecommendedTvShows(
                    37,
                    0
                )

                RowContentType.LiveChannel -> null
            }

            RowType.MyList -> when (nextRow.rowContentType) {
                RowContentType.Movie -> viewModel.repository2.fetchFavoriteContent(
                    37,
                    0
                )

                RowContentType.TvShow -> viewModel.repository2.fetchFavoriteTvShows(
                    0,
                    37
                )

                RowContentType.LiveChannel -> viewModel.repository2.fetchFavoriteChannels(
                    37,
                    0
                )
            }

            // Collections and primary languages share branches: movies and channels are fetched by
            // collection, TV shows by language, all keyed by the entity id.
            RowType.Collection, RowType.PrimaryLanguage -> {
                when (nextRow.rowContentType) {
                    RowContentType.Movie -> viewModel.repository2.fetchContentByCollection(
                        nextRow.rowEntityId ?: 0L,
                        37,
                        0, "sortOrder", "ASC"
                    )

                    RowContentType.TvShow -> viewModel.repository2.fetchTvShowsByLanguage(
                        nextRow.rowEntityId ?: 0L,
                        0,
                        37
                    )

                    RowContentType.LiveChannel -> viewModel.repository2.fetchChannelsByCollection(
                        nextRow.rowEntityId ?: 0L,
                        37,
                        0, "sortOrder", "ASC"
                    )
                }
            }

            // User rows take their id from the filters' creatorId instead of the entity id; a
            // missing filter gives 0.
            RowType.User -> {
                when (nextRow.rowContentType) {
                    RowContentType.Movie -> viewModel.repository2.fetchContentByCreator(
                        nextRow.filters?.creatorId ?: 0,
                        37, 0
                    )

                    RowContentType.TvShow -> viewModel.repository2.fetchCreatorTvShows(
                        nextRow.filters?.creatorId ?: 0,
                        0,
                        37
                    )

                    RowContentType.LiveChannel -> null
                }
            }

            // Content rows use the row's own contentLimit, and only movies pass the row's sort
            // settings, which may be null.
            RowType.Content -> {
                when (nextRow.rowContentType) {
                    RowContentType.Movie -> {
                        viewModel.repository2.fetchContent(
                            nextRow.contentLimit,
                            0,
                            nextRow.order?.sortBy, nextRow.order?.sortOrder
                        )
                    }

                    RowContentType.TvShow -> viewModel.repository2.fetchTvShows(
                        nextRow.contentLimit, 0
                    )

                    RowContentType.LiveChannel -> {
                        viewModel.repository2.fetchChannels(
                            nextRow.contentLimit, 0
                        )
                    }
                }
            }

            else -> null
        }
        // The cursor moves before the result is checked, so a row with no data is not retried on
        // the next call.
        viewModel.categoryRowIndex++

        val data = response?.data

        // an empty or missing row is skipped and the next one is requested
        if (!data.isNullOrEmpty()) viewModel.mutableLoadedCategory.value = nextRow to data
        else viewModel.loadCategoryData()
    }
}
