/*
 * Handles taps on the movies and TV shows tabs. It switches the view model to the chosen content
 * type, recolors both tabs through the shared views context, and reports a page open. A tap on the
 * tab that is already selected, or an unknown action id, returns before anything changes. The
 * views context is read through a Ref at tap time, so while it is null the recoloring is skipped
 * but the switch still happens.
 */
package app.categories.actions

import android.view.View
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.categories.CategoriesFragment
import kotlin.jvm.internal.Ref

class ContentTypeTabListener(
    val fragment: CategoriesFragment,
    val viewsContextRef: Ref.ObjectRef<ViewsContext?>
) : (String, View) -> Unit {
    override fun invoke(actionId: String, v: View) {
        val contentType = when (actionId) {
            "movies" -> {
                if (fragment.viewModel.selectedContentType == ContentType.Movies) return

                // Clearing loadSavedRows makes the content type observer in RowAddObserver start a
                // fresh row load instead of replaying saved rows.
                fragment.viewModel.loadSavedRows = false
                viewsContextRef.element?.addData(
                    mapOf(
                        "movies_text_color" to "#333333",
                        "movies_bg_color" to "#f2f2f2",
                        "tvshows_text_color" to "#f2f2f2",
                        "tvshows_bg_color" to "#1af2f2f2"
                    )
                )
                ContentType.Movies
            }
            "tvshows" -> {
                if (fragment.viewModel.selectedContentType == ContentType.TvShows) return

                fragment.viewModel.loadSavedRows = false
                viewsContextRef.element?.addData(
                    mapOf(
                        "movies_text_color" to "#f2f2f2",
                        "movies_bg_color" to "#1af2f2f2",
                        "tvshows_text_color" to "#333333",
                        "tvshows_bg_color" to "#f2f2f2"
                    )
                )
                ContentType.TvShows
            }
            else -> return
        }

        // The row observers compare incoming rows against this stored selection and drop rows of
        // the other type.
        fragment.viewModel.selectedContentType = contentType
        fragment.viewModel.changeContentType(contentType)
        fragment.sendPageOpenEvent()
    }
}
