/*
 * Hands the paging data to the fragment's adapter if one exists; submitData suspends while this
 * data is in use.
 */
package app.languages

import androidx.paging.PagingData
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.languages.LanguagesFragment

class PagingDataSubmitter(private val fragment: LanguagesFragment) {
    suspend fun submit(pagingData: PagingData<ContentModel>) {
        fragment.pagingAdapter?.submitData(pagingData)
    }
}
