/*
 * Handles a click on one of two content-type tabs: variant 0 selects Movies and any other variant
 * selects TvShows. If the clicked type is not already selected in the view model, it stores the
 * new selection and pushes dimmed colors for the other tab through elementRef. It then asks the
 * view model to change content type and sends a page-open event. keepRows decides whether the
 * fragment's row counter and first-load flag are reset before the change.
 */
package app.creator

import android.view.View
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.creator.CreatorTvFragment

class ContentTypeClickListener(
    private val fragment: CreatorTvFragment,
    private val elementRef: ViewsContext,
    private val keepRows: Boolean,
    private val variant: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (variant) {
            0 -> {
                val selectedContentType: ContentType = fragment.viewModel.selectedContentType
                val contentType: ContentType = ContentType.Movies
                // This guard keeps a repeated click on the active tab from reloading rows and
                // sending another page-open event.
                if (selectedContentType != contentType) {
                    fragment.viewModel.selectedContentType = contentType
                    // Only the other tab's keys are changed here, and the clicked tab's keys are
                    // not touched.
                    elementRef.addData(
                        mapOf(
                            "tvshows_text_color" to "#B3B3B3",
                            "tvshows_bg_color" to "#2b2c2c",
                        )
                    )
                    // With keepRows, true is passed and rowIndex is left as it is. Otherwise
                    // rowIndex restarts at 0, the position the row callbacks use for the next row
                    // drawn or loaded, and firstLoad is set, which makes a cached-row rebuild
                    // pause between rows.
                    if (keepRows) {
                        fragment.viewModel.changeContentType(contentType, true)
                    } else {
                        fragment.rowIndex = 0
                        fragment.firstLoad = true
                        fragment.viewModel
                            .changeContentType(contentType, false)
                    }

                    fragment.sendPageOpenEvent()
                }
            }

            else -> {
                // This branch mirrors the Movies branch for TvShows and dims the Movies keys
                // instead.
                val selectedContentType: ContentType = fragment.viewModel.selectedContentType
                val contentType: ContentType = ContentType.TvShows
                if (selectedContentType != contentType) {
                    fragment.viewModel.selectedContentType = contentType
                    elementRef.addData(
                        mapOf(
                            "movies_text_color" to "#B3B3B3",
                            "movies_bg_color" to "#2b2c2c",
                        )
                    )
                    if (keepRows) {
                        fragment.viewModel
                            .changeContentType(contentType, true)
                    } else {
                        fragment.rowIndex = 0
                        fragment.firstLoad = true
                        fragment.viewModel
                            .changeContentType(contentType, false)
                    }

                    fragment.sendPageOpenEvent()
                }
            }
        }
    }

}
