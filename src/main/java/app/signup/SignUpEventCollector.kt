/*
 * Turns each emitted value into either navigation or a snackbar for the sign-up fragment. The
 * starters build it with mode 0 for the error flow and mode 1 for the social result flow. Each
 * value is cast to the type its mode expects.
 */
package app.signup

import com.dradarex.android.data.models.UserProfilePayload
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.ui.sign_up.SignUpFragment
import com.dradarex.android.utils.showErrorSnackBar

import kotlinx.coroutines.flow.FlowCollector

// mode 0 handles sign-up errors, any other mode handles social sign-in results
class SignUpEventCollector(
    val fragment: SignUpFragment,
    val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // A null message counts as success, and any non-null string is shown as the error.
                when (val message = value as String?) {
                    null -> {
                        // The email is read from the field at emit time and stored in DataHolder
                        // before navigation.
                        DataHolder.email =
                            fragment.binding.editEmail.text.toString()
                        fragment.navigateToVerify()
                    }
                    else -> showErrorSnackBar(
                        fragment.requireContext(),
                        fragment.activity,
                        message,
                    )
                }
            }
            else -> {
                // The value must be a Pair of a Boolean and a nullable UserProfilePayload, or the
                // casts throw ClassCastException.
                val pair = value as Pair<*, *>
                val isNewUser = pair.first as Boolean
                val userPayload = pair.second as UserProfilePayload?
                if (isNewUser && userPayload != null) {
                    // Only a new user with a payload reaches the form. For example, (false,
                    // payload) or (true, null) does nothing.
                    fragment.navigateToEnterUserDataForm(userPayload)
                }
            }
        }
    }
}
