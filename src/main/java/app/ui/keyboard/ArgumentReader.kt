package app.ui.keyboard

import com.dradarex.android.ui.keyboard.KeyboardFragment

/**
 * Reads one of the fragment's string arguments: 0 input type, 1 password to confirm,
 * 2 previous input, anything else the screen type.
 */
class ArgumentReader(private val keyboardFragment: KeyboardFragment, private val argument: Int): () -> String?{
    /**
     * Returns null when the argument is absent; requireArguments throws if the fragment has no
     * arguments bundle.
     */
    override fun invoke(): String? = keyboardFragment.requireArguments().getString(
        when (argument) {
            0 -> "input_type"
            1 -> "password_for_confirm"
            2 -> "prev_input"
            else -> "screen_type"
        }
    )
}
