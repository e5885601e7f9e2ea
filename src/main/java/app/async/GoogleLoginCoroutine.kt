/*
 * Sends the Google token to the repository login and asks the view model to load user info only
 * when the response reports success.
 */
package app.async

import com.dradarex.android.ui.base.BaseSignViewModel
import kotlinx.coroutines.CoroutineScope

class GoogleLoginCoroutine(
    val model: BaseSignViewModel,
    val token: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = model.repository.googleLogin(token)
        if (response.isSuccessFull()) model.getUserInfo()
    }
}
