/*
 * Drives the languages screen from three kinds of results, chosen by the mode fixed at
 * construction: a language list, a content-availability record and paging load states. The list
 * path settles the selected language using FastAdd variable slots and saved preferences, builds
 * the picker, updates the row and requests content availability. The availability path sets the
 * content type and page route and starts loads, either through the view model or by collecting a
 * content flow. The load-state path only toggles the progress view and, from home, the nav bar.
 */
package app.languages

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.utils.isTablet
import com.dradarex.android.data.models.Category
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.data.models.RowContentType
import com.dradarex.android.data.models.RowType
import com.dradarex.android.domain.models.AvailableContent
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.languages.LanguagesFragment
import com.dradarex.android.utils.analytics.ScreenRoute
import kotlinx.coroutines.launch

/**
 * Unified handler for LiveData observers and paging load state listeners in LanguagesFragment.
 *
 * Mode 0: processes the language list.
 * Mode 1 (default): updates content/header for the available content and triggers data loads.
 * Other modes: paging adapter load state, manages the progress view.
 */
internal class LanguagesResultHandler(
    private val fragment: LanguagesFragment,
    private val fromHome: Boolean,
    private val mode: Int = 1,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                // A null result returns here, and an empty list returns on the next line, before
                // categories[0] is read below.
                val categories = result as List<Category>? ?: return
                if (categories.isEmpty()) return

                val savedLangId = fragment.viewModel.getStringFromPrefs("languages_language_id")
                val fastAddLangId = fragment.viewModel.getStringFromPrefs("pref_lang_id")
                // FastAdd variable 1 holds the selected language id, variable 2 the last seen "pref_lang_id"
                val existingLangId = FastAdd.variables[1]

                val effectiveLangId: String
                // Worked case: with slot 1 empty, a saved id of "7" wins over any preferred id. If
                // neither the saved nor the preferred id is usable, the first category's id is
                // stored in both slot 1 and prefs.
                if (existingLangId.isNullOrEmpty()) {
                    // No language selected yet
                    effectiveLangId = when {
                        savedLangId.isNotEmpty() -> savedLangId
                        fastAddLangId.isNotEmpty()
                            && fragment.isPreferredLanguageInLanguages(categories, fastAddLangId) -> fastAddLangId
                        else -> categories[0].id.toString()
                    }
                    FastAdd.variables[1] = effectiveLangId
                    fragment.viewModel.saveStringToPrefs("languages_language_id", effectiveLangId)
                } else {
                    // Validate the existing selection against the preferred language
                    val savedFastAddPref = FastAdd.variables[2]
                    // A preferred id replaces the selection only when it is in the list and
                    // differs from the one remembered in slot 2. An unchanged preference therefore
                    // leaves the current slot 1 value alone.
                    if (fastAddLangId.isNotEmpty()) {
                        val prefInLanguages = fragment.isPreferredLanguageInLanguages(categories, fastAddLangId)
                        if ((savedFastAddPref.isNullOrEmpty() ||
                               fastAddLangId != savedFastAddPref) && prefInLanguages) {
                            FastAdd.variables[1] = fastAddLangId
                            fragment.viewModel.saveStringToPrefs("languages_language_id", fastAddLangId)
                        }
                    } else if (!savedFastAddPref.isNullOrEmpty()) {
                        // Preferred language was removed - fall back to the first language
                        val firstLangId = categories[0].id.toString()
                        FastAdd.variables[1] = firstLangId
                        fragment.viewModel.saveStringToPrefs("languages_language_id", firstLangId)
                    }
                }

                // Always remember the current preferred language id
                FastAdd.variables[2] = fastAddLangId

                val newLanguage = fragment.getNewLanguage(categories)

                // From home the language loads directly. Otherwise tablets get a popup on the
                // now-visible dropdown, and other devices get the regular dropdown.
                if (fromHome) {
                    fragment.loadSelectedLanguage(newLanguage)
                } else if (fragment.requireContext().isTablet()) {
                    fragment.binding.languageDropdown.isVisible = true
                    fragment.createLanguagePopup(categories, newLanguage)
                } else {
                    fragment.loadDropdown(newLanguage, categories)
                }

                fragment.viewModel.updateRow(
                    PageRow(
                        id = newLanguage.id,
                        title = newLanguage.title,
                        rowContentType = RowContentType.Movie,
                        rowEntityType = RowType.Collection,
                        rowEntityId = newLanguage.id,
                    )
                )
                fragment.viewModel.getContentAvailability()
            }
            1 -> {
                val availableContent = result as AvailableContent? ?: return
                if (fromHome) {
                    fragment.setSelectedCategoryFocuses(availableContent)
                    fragment.loadHeader(true, availableContent)
                }
                // With several content types, home loads movies when present and otherwise TV
                // shows. Elsewhere, tabs are shown and a content flow is collected.
                if (fragment.hasMultipleContentTypes(availableContent)) {
                    if (fromHome) {
                        if (availableContent.movies) {
                            fragment.viewModel.getMovies()
                        } else {
                            fragment.updateRow(ContentType.TvShows)
                            fragment.viewModel.getTvShows()
                        }
                    } else {
                        fragment.updateSelectedContentType(availableContent)
                        fragment.loadTabs(availableContent)
                        // The job runs in the fragment's lifecycle scope, so it is cancelled when
                        // that lifecycle is destroyed, and it stays reachable through loadJob.
                        fragment.loadJob = fragment.lifecycleScope.launch {
                            ContentFlowCollector(fragment).collect()
                        }
                    }
                    // Off home, the route is read after updateSelectedContentType has run. Any
                    // type other than movies or TV shows maps to the live route.
                    fragment.pageRoute = if (fromHome) {
                        ScreenRoute.Languages
                    } else {
                        when (fragment.viewModel.selectedContentType) {
                            ContentType.Movies -> ScreenRoute.LanguagesMovies
                            ContentType.TvShows -> ScreenRoute.LanguagesTvShows
                            else -> ScreenRoute.LanguagesLive
                        }
                    }
                    fragment.sendPageOpenEvent()
                } else if (availableContent.movies) {
                    fragment.pageRoute = ScreenRoute.LanguagesMovies
                    fragment.sendPageOpenEvent()
                    fragment.binding.tabs.isVisible = false
                    fragment.viewModel.selectedContentType = ContentType.Movies
                    fragment.loadCards(false)
                } else if (availableContent.tvShow) {
                    fragment.pageRoute = ScreenRoute.LanguagesTvShows
                    fragment.sendPageOpenEvent()
                    fragment.binding.tabs.isVisible = false
                    fragment.viewModel.selectedContentType = ContentType.TvShows
                    fragment.updateRow(ContentType.TvShows)
                    fragment.loadCards(false)
                } else if (availableContent.live) {
                    fragment.pageRoute = ScreenRoute.LanguagesLive
                    fragment.sendPageOpenEvent()
                    fragment.binding.tabs.isVisible = false
                    fragment.viewModel.selectedContentType = ContentType.Channels
                    fragment.updateRow(ContentType.Channels)
                    fragment.loadCards(false)
                }
            }
            else -> {
                val loadState = result as CombinedLoadStates
                // Nothing happens once the fragment's view is no longer added.
                if (!fragment.isViewAdded()) return
                // After refresh finishes, progress stays shown while the adapter has 0 items.
                // Otherwise it hides and, from home, the nav bar appears. A null adapter counts as
                // non-empty, since null == 0 is false. A loading or error refresh shows progress.
                if (loadState.source.refresh is LoadState.NotLoading) {
                    if (fragment.pagingAdapter?.itemCount == 0) {
                        fragment.binding.progressView.isVisible = true
                    } else {
                        fragment.binding.progressView.isVisible = false
                        if (fromHome) fragment.tvActivity?.showNavBar()
                    }
                } else {
                    fragment.binding.progressView.isVisible = true
                }
            }
        }
    }
}
