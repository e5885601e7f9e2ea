/*
 * Zero-argument callback whose mode picks the result. Mode 0 returns the content_type string and
 * mode 1 the content_model parcelable. Mode 2 refreshes the volume icon and returns Unit, and any
 * other mode returns the selected_episode parcelable. Missing arguments or keys yield null.
 */
package player.callbacks

import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.Episode
import com.dradarex.android.ui.player.PlayerFragment

class PlayerArgumentLambda(
    private val fragment: PlayerFragment,
    private val mode: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                fragment.arguments?.takeIf { it.containsKey("content_type") }?.getString("content_type")
            }

            1 -> {
                fragment.arguments?.takeIf { it.containsKey("content_model") }?.getParcelable<ContentModel>("content_model")
            }

            2 -> {
                // The icon is touched only while the fragment has a view, so a call after the view
                // is gone does nothing.
                if (fragment.view != null) {
                    fragment.updateVolumeIcon()
                }
                Unit
            }

            else -> {
                fragment.arguments?.takeIf { it.containsKey("selected_episode") }?.getParcelable<Episode>("selected_episode")
            }
        }
    }
}
