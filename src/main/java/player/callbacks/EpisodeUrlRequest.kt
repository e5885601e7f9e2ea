/*
 * Callback that requests an episode URL for the content model's id and the given season and
 * episode ids, through the player view model of the fragment type chosen by caseId.
 */
package player.callbacks

import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.ui.player.PlayerFragment
import com.dradarex.android.ui.player.PlayerTvFragment

class EpisodeUrlRequest(
    val fragment: BaseFragment<*>,
    val model: ContentModel,
    val seasonId: Long,
    val episodeId: Long,
    val caseId: Int
) : () -> Unit {
    override fun invoke() {
        // Both branches run the same request; caseId is only acted on inside requestEpisodeUrl.
        when (caseId) {
            0 -> requestEpisodeUrl()
            else -> requestEpisodeUrl()
        }
    }

    fun requestEpisodeUrl() {
        // caseId 0 needs a PlayerFragment and any other value a PlayerTvFragment; a mismatched
        // fragment makes the cast throw ClassCastException.
        if (caseId == 0) {
                (fragment as PlayerFragment).viewModel.getEpisodeUrl(
                    model.id,
                    seasonId,
                    episodeId
                )
        } else {
            (fragment as PlayerTvFragment).playerViewModel.getEpisodeUrl(model.id, seasonId, episodeId)
        }
    }
}
