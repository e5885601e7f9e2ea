/*
 * Fetches live tag categories and publishes them. On failure the LiveData keeps its previous
 * value, and null data becomes an empty list.
 */
package player.callbacks

import com.dradarex.android.ui.player.PlayerViewModel

class LoadTagCategoriesCoroutine(
    private val viewModel: PlayerViewModel,
) {
    suspend operator fun invoke() {
        val res = viewModel.repository.fetchTagLiveCategories()
        if (res.isSuccessFull()) viewModel.tagCategoriesLiveData.value = res.data ?: emptyList()
    }
}
