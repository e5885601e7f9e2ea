/*
 * Fetches up to 200 languages sorted by title ascending and publishes them on the view model.
 */
package app.languages

import com.dradarex.android.ui.languages.LanguagesViewModel

class FetchLanguagesTask(private val model: LanguagesViewModel) {
    suspend fun fetch() {
        val languagesResult = model.repository.fetchLanguages(
            200,
            0,
            "title",
            "ASC",
            true
        )

        // A null or empty result keeps the previously published language list.
        languagesResult.data?.let {
            if (it.isNotEmpty()) {
                model.mutableLanguages.value = it
            }
        }
    }
}
