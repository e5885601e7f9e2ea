/*
 * Reads one argument from the fragment's arguments, chosen by selector: 0 the content type string,
 * 1 a ContentModel, 2 the live-TV navigation flag, any other value the selected Episode.
 */
package player.callbacks

import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.Episode
import com.dradarex.android.ui.player.PlayerTvFragment

// Each argument is read only when its key is present; otherwise null is returned.
class FragmentArgumentGetter(
    val fragment: PlayerTvFragment,
    val selector: Int
): Function0<Any?> {
    override fun invoke(): Any? {
        return when (selector) {
            // A null arguments bundle also yields null; the containsKey check matters most for the
            // Boolean, since getBoolean alone would return false for a missing key.
            1 -> fragment.arguments?.takeIf { it.containsKey("content_model") }
                ?.getParcelable<ContentModel>("content_model")
            2 -> fragment.arguments?.takeIf { it.containsKey("is_navigate_from_live_tv") }
                ?.getBoolean("is_navigate_from_live_tv")
            0 -> fragment.arguments?.takeIf { it.containsKey("content_type") }
                ?.getString("content_type")
            else -> fragment.arguments?.takeIf { it.containsKey("selected_episode") }
                ?.getParcelable<Episode>("selected_episode")
        }
    }
}
