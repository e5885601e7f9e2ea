/*
 * Zero-argument callback whose kind selects its job: 0 returns the fragment_id argument, 1 passes
 * an action code to the base activity, others run the fragment's next actions.
 */
package app.signin

import com.dradarex.android.ui.base.getBaseActivity
import com.dradarex.android.ui.sign_in.SignInFragment

internal class SignInFragmentIdLambda(
    private val fragment: SignInFragment,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // requireArguments throws when the fragment has no arguments.
            0 -> fragment.requireArguments().getInt("fragment_id")
            1 -> {
                fragment.getBaseActivity()?.handleActions("000009")
                Unit
            }
            else -> {
                fragment.handleNextActions()
                Unit
            }
        }
    }
}
