package app.fastadd.lambdas

import com.tordanor.fastadd.ui.base.ScreenFragment
import kotlin.jvm.functions.Function0

/**
 * Both arguments are read lazily; requireArguments throws if the fragment has no arguments bundle.
 */
class ArgumentStringLambda(
    private val fragment: ScreenFragment,
    private val index: Int,
) : Function0<String?> {
    // Index 0 reads the "route" argument, any other index the "screen_info" argument.
    override fun invoke(): String? = when (index) {
        // A negative index also falls through to "screen_info".
        0 -> fragment.requireArguments().getString("route")
        else -> fragment.requireArguments().getString("screen_info")
    }
}
