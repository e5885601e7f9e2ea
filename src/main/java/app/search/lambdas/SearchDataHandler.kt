/*
 * Renders a search response on the search screen. It returns early while the last-searches group
 * is visible or rows already exist. Otherwise it resets scrolling, hides progress and, off TV,
 * clears the search field's focus. If every result list is null or empty, it shows the TV or
 * mobile no-results view. Otherwise it adds rows in a fixed order: creators, languages from
 * collections, genres from tags, channels, movies, then TV shows.
 */
package app.search.lambdas

import android.view.View
import com.dradarex.android.R
import com.dradarex.android.data.models.RowType
import com.dradarex.android.domain.models.SearchData
import com.dradarex.android.ui.models.ListItem
import com.dradarex.android.ui.search.SearchFragment

class SearchDataHandler(
    private val isTv: Boolean,
    private val fragment: SearchFragment,
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        // The cast accepts null, and any value that is not SearchData throws ClassCastException.
        val searchData = data as SearchData?
        if (fragment.binding.lastSearchesGroup.visibility == View.VISIBLE) return
        // A non-empty categoriesStack means rows were already built, so a repeated delivery adds
        // no second set of rows.
        if (fragment.binding.categoriesStack.childCount != 0) return
        fragment.binding.scrollView.scrollTo(0, 0)
        if (!isTv) fragment.searchEdit.clearFocus()
        fragment.hideProgress()
        val creators = searchData?.creators
        val channels = searchData?.channels
        val movies = searchData?.contents
        val languages = searchData?.collections
        val genres = searchData?.tags
        val tvShows = searchData?.tvShows
        if (creators.isNullOrEmpty() &&
            channels.isNullOrEmpty() &&
            movies.isNullOrEmpty() &&
            languages.isNullOrEmpty() &&
            genres.isNullOrEmpty() &&
            tvShows.isNullOrEmpty()
        ) {
            if (isTv) {
                fragment.showNoSearchResultsTv()
            } else {
                fragment.binding.noSearchResultsViewsMobile.visibility = View.VISIBLE
            }
            return
        }
        with(fragment.binding) {
            scrollView.visibility = View.VISIBLE
            publishersText.visibility = View.GONE
        }
        if (!creators.isNullOrEmpty()) {
            // On TV all creators share one publishers row. Only the first creator gets a
            // latest-content row, titled with the publisher and latest_content strings joined by
            // an apostrophe.
            if (isTv) {
                val creatorsForRow = creators.map { ListItem.CreatorItem(it) }
                fragment.postPublishersRow(
                    PublishersRowInvoker(fragment, creatorsForRow, creators)
                )

                val firstCreator = creators[0]
                fragment.showRow(
                    fragment.mergeCreatorContent(firstCreator),
                    firstCreator,
                    fragment.getString(R.string.publisher) + "'" + fragment.getString(R.string.latest_content)
                )
            } else {
                with(fragment.binding) {
                    publishersText.visibility = View.VISIBLE
                }
                // On mobile each creator gets its own latest-content row, in list order.
                for (creator in creators) {
                    fragment.showRow(
                        fragment.mergeCreatorContent(creator),
                        creator,
                        fragment.getString(R.string.LatestContent)
                    )
                }
            }
        }
        if (!languages.isNullOrEmpty()) {
            fragment.initCategoriesLanguages(
                RowType.Collection,
                fragment.getString(R.string.languages_title),
                languages
            )
        }
        if (!genres.isNullOrEmpty()) {
            fragment.initCategoriesLanguages(
                RowType.Tag,
                fragment.getString(R.string.genres),
                genres
            )
        }
        // Channels, movies and TV shows are checked only for null, so an empty list still reaches
        // its init or post call.
        if (channels != null) {
            fragment.initChannels(channels)
        }
        if (movies != null) {
            fragment.postPublishersRow(EmptyRowResultsInvoker(movies, fragment, ""))
        }
        if (tvShows != null) {
            fragment.initTvShows(tvShows)
        }
    }
}
