/*
 * Turns fragment callbacks into screen updates: kind 0 takes a Triple of available content and two
 * ints, sets the content type, sends the page-open event and, when content exists, loads genre
 * rows, cards and a dropdown. All state lives in the fragment and its viewModel, and
 * selectedContentType must be set before the genre steps, which read it.
 */
package app.creator

import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.utils.isTablet
import com.dradarex.android.domain.models.AvailableContent
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.creator.CreatorFragment

class CreatorFragmentCallback(
    private val fragment: CreatorFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Kind 0 reacts to the available content, any other kind opens the creator details
        when (kind) {
            0 -> {
                // A null value ends the call here, before any fragment method runs.
                @Suppress("UNCHECKED_CAST")
                val data = value as Triple<AvailableContent, Int, Int>? ?: return
                val availableContent = data.first
                val initialGenreId = data.second
                val collectionSize = data.third

                // Stays false when neither movies nor tv shows are available; the page-open event
                // is still sent, but no genres load.
                var hasContent = false
                if (availableContent.movies) {
                    hasContent = true
                    if (availableContent.tvShow) {
                        fragment.updateSelectedContentType(availableContent)
                        fragment.loadTabs()
                    } else {
                        fragment.viewModel.selectedContentType = ContentType.Movies
                    }
                } else if (availableContent.tvShow) {
                    hasContent = true
                    fragment.viewModel.selectedContentType = ContentType.TvShows
                }

                fragment.sendPageOpenEvent()

                if (hasContent) {
                    val currentFlowId = FastAdd.variables[0]
                    // Writes "-1" to slot 0 only when it is null or empty, keeping any existing
                    // value.
                    if (currentFlowId.isNullOrEmpty()) {
                        FastAdd.variables[0] = "-1"
                    }

                    val genres = fragment.viewModel.getGenres(fragment.requireContext())
                    val targetGenre = fragment.getNewGenre(genres)

                    if (targetGenre != null) {
                        fragment.updateRow(fragment.viewModel.selectedContentType)
                        fragment.loadCards(genres)
                        // Movies compare against the Triple's second value, tv shows against its
                        // third.
                        val totalTypes = if (fragment.viewModel.selectedContentType == ContentType.Movies) initialGenreId else collectionSize

                        // For example, three genres with a count of 1 hide the dropdowns, while
                        // three genres with a count of 4 show the tablet or phone one.
                        if (genres.size <= 2 || totalTypes <= 1) {
                            fragment.hideDropdowns()
                        } else if (isTablet(fragment.requireContext())) {
                            fragment.loadTabletDropdown(targetGenre, genres)
                        } else {
                            fragment.showGenreDropdown(targetGenre, genres, fragment.viewModel.selectedContentType)
                        }
                    }
                }
            }
            else -> fragment.showCreatorDetails((value as Number).toLong())
        }
    }
}
