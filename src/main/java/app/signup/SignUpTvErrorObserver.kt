package app.signup

import androidx.activity.b0_2

import com.dradarex.android.ui.sign_up.SignUpTvFragment

class SignUpTvErrorObserver(val fragment: SignUpTvFragment) {
    suspend fun start() {
        // Unlike the phone starters, this collects without lifecycle gating, so it runs for as
        // long as the calling coroutine does.
        fragment.viewModel.signUpError.collect(b0_2(fragment, 9))
    }
}
