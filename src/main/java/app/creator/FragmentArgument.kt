package app.creator

import com.dradarex.android.ui.creator.BaseCreatorFragment

// index 0 reads the creator id argument, anything else the deeplink flag
internal class FragmentArgument(
    private val fragment: BaseCreatorFragment,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            // Throws if the fragment has no arguments; a missing key reads as 0 or false.
            0 -> fragment.requireArguments().getLong("creatorId")
            else -> fragment.requireArguments().getBoolean("is_deeplink")
        }
    }
}
