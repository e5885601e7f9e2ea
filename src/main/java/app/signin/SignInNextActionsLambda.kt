/*
 * Runs one of three fragment steps chosen by kind and returns its result as Any.
 */
package app.signin

import com.dradarex.android.ui.sign_in.SignInTabletFragment

class SignInNextActionsLambda(val fragment: SignInTabletFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Only kind 0 returns a value, the Int stored under "fragment_id";
                // requireArguments throws if the fragment has no arguments, and a missing key
                // yields 0.
                return fragment.requireArguments().getInt("fragment_id")
            }
            else -> {
                when (kind) {
                    1 -> {
                        // This step is skipped when baseActivity is null; every kind other than 0
                        // returns Unit.
                        fragment.baseActivity?.let {
                            it.handleActions("000009")
                        }
                    }
                    else -> {
                        fragment.handleNextActions()
                    }
                }
            }
        }
        return Unit
    }
}
