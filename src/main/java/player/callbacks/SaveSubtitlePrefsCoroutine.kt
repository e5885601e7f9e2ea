/*
 * Stores the chosen subtitle language and code in the view model's preference source, under the
 * keys subtitle_language and subtitle_code, in that order.
 */
package player.callbacks

import com.dradarex.android.ui.player.PlayerViewModel

class SaveSubtitlePrefsCoroutine(
    private val viewModel: PlayerViewModel,
    private val language: String,
    private val code: String,
) {
    suspend operator fun invoke() {
        viewModel.prefsSource.apply {
            putString("subtitle_language", language)
            putString("subtitle_code", code)
        }
    }
}
