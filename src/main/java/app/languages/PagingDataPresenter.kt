/*
 * Calls loadCards(true), then hands the paging data to the fragment's adapter; nothing is
 * submitted when the adapter is null.
 */
package app.languages

import androidx.paging.PagingData
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.languages.LanguagesFragment

class PagingDataPresenter(private val fragment: LanguagesFragment) {
    suspend fun present(pagingData: PagingData<ContentModel>) {
        fragment.loadCards(true)
        fragment.pagingAdapter?.submitData(pagingData)
    }
}
