/*
 * Loads one tag's items and publishes them paired with an empty string, turning null data into an
 * empty list.
 */
package app.main

import com.dradarex.android.ui.main.MainViewModel

class FetchContentByTagLambda(
    private val viewModel: MainViewModel,
    private val tagId: Long,
) {
    suspend operator fun invoke() {
        val result = viewModel.repository
            .fetchContentByTag(tagId, 37, 0, "sortOrder", "ASC")
        viewModel.loadedCategoryMutableLiveData.value = "" to (result.data ?: emptyList())
    }
}
