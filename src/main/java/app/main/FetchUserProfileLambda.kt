/*
 * Publishes the fetched user info as a UserProfilePayload when the result is successful and null
 * otherwise, so observers also learn of failures.
 */
package app.main

import com.dradarex.android.data.models.UserProfilePayload
import com.dradarex.android.ui.main.MainViewModel

class FetchUserProfileLambda(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        val result = viewModel.repository.getUserInfo()
        viewModel.userProfileMutableLiveData.value = if (result.isSuccessFull()) result.data as UserProfilePayload? else null
    }
}
