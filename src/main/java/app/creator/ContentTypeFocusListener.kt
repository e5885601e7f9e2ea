/*
 * Recolors a content-type tab as it gains or loses focus: variant 0 writes the Movies keys and any
 * other variant writes the Tv shows keys. A focused tab always gets dark text on a light
 * background, whatever is selected. On losing focus, the colors depend on the view model's
 * selectedContentType, so the selected tab stays brighter than the unselected one. Each map goes
 * to elementRef.addData, which is where the click listener also writes.
 */
package app.creator

import android.view.View
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.creator.CreatorTvFragment

class ContentTypeFocusListener(
    private val elementRef: ViewsContext,
    private val fragment: CreatorTvFragment,
    private val variant: Int,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val colors: Map<String, String>
        when (variant) {
            0 -> {
                // Focus takes priority over selection, so the focused colors do not depend on
                // which type is selected.
                colors = if (hasFocus) {
                    mapOf(
                        "movies_text_color" to "#252525",
                        "movies_bg_color" to "#F5F5F5",
                    )
                } else {
                    // For example, if Movies is selected when the tab loses focus, the text is
                    // "#F5F5F5" on "#4F4F4F". If TvShows is selected, the tab returns to "#B3B3B3"
                    // on "#2b2c2c", the same values the click listener writes for an unselected
                    // tab.
                    mapOf(
                        "movies_text_color" to
                            if (fragment.viewModel
                                    .selectedContentType === ContentType.Movies
                            ) "#F5F5F5" else "#B3B3B3",
                        "movies_bg_color" to
                            if (fragment.viewModel
                                    .selectedContentType !== ContentType.Movies
                            ) "#2b2c2c" else "#4F4F4F",
                    )
                }
                elementRef.addData(colors)
            }

            else -> {
                // This is the same rule as the Movies branch, applied to the TvShows selection and
                // keys.
                colors = if (hasFocus) {
                    mapOf(
                        "tvshows_text_color" to "#252525",
                        "tvshows_bg_color" to "#F5F5F5",
                    )
                } else {
                    mapOf(
                        "tvshows_text_color" to
                            if (fragment.viewModel
                                    .selectedContentType === ContentType.TvShows
                            ) "#F5F5F5" else "#B3B3B3",
                        "tvshows_bg_color" to
                            if (fragment.viewModel
                                    .selectedContentType !== ContentType.TvShows
                            ) "#2b2c2c" else "#4F4F4F",
                    )
                }
                elementRef.addData(colors)
            }
        }
    }
}
