/*
 * Loads one collection's items through the repository and publishes them paired with an empty
 * string, turning null data into an empty list.
 */
package app.main

import com.dradarex.android.ui.main.MainViewModel

class FetchContentByCollectionLambda(
    private val viewModel: MainViewModel,
    private val collectionId: Long,
) {
    suspend operator fun invoke() {
        val result = viewModel.repository
            .fetchContentByCollection(collectionId, 37, 0, "sortOrder", "ASC")
        viewModel.loadedLanguageMutableLiveData.value = "" to (result.data ?: emptyList())
    }
}
