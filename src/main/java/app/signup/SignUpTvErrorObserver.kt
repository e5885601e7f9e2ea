package app.signup

import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.utils.showTvErrorSnackBar

import com.dradarex.android.ui.sign_up.SignUpTvFragment

class SignUpTvErrorObserver(val fragment: SignUpTvFragment) {
    suspend fun start() {
        // Unlike the phone starters, this collects without lifecycle gating, so it runs for as
        // long as the calling coroutine does.
        fragment.viewModel.signUpError.collect { error ->
            // A null error means the account was made: the email is kept for the verify screen.
            if (error == null) {
                DataHolder.email = fragment.binding.editEmail.text.toString()
                fragment.navigateToVerify()
            } else {
                showTvErrorSnackBar(fragment.requireContext(), fragment.activity, error)
            }
        }
    }
}
