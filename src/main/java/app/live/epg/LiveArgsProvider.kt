/*
 * A no-argument function whose kind selects its job. It either reads navigation arguments from the
 * fragment's bundle or refreshes its volume icon.
 */
package app.live.epg

import com.dradarex.android.ui.live.LiveFragment

class LiveArgsProvider(
    private val fragment: LiveFragment,
    private val kind: Int
) : () -> Any?{

    override fun invoke(): Any? = when (kind) {
        // The containsKey check makes an absent key give null rather than false. The last branch
        // reads selected_channel_id the same way.
        0 -> fragment.arguments?.let { if (it.containsKey("is_navigate_from_home")) it else null }
            ?.getBoolean("is_navigate_from_home")
        1 -> {
            // The icon is only updated once the fragment has a view.
            if (fragment.view != null) fragment.updateVolumeIcon()
            Unit
        }
        else -> fragment.arguments?.let { if (it.containsKey("selected_channel_id")) it else null }
            ?.getLong("selected_channel_id")
    }
}
