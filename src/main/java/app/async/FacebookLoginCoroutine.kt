/*
 * Sends the Facebook login body to the repository and, only when the response reports success,
 * asks the view model to load user info; a failed response is ignored.
 */
package app.async

import com.dradarex.android.data.models.FacebookBody
import com.dradarex.android.ui.base.BaseSignViewModel
import kotlinx.coroutines.CoroutineScope

class FacebookLoginCoroutine(
    val model: BaseSignViewModel,
    val facebookBody: FacebookBody
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = model.repository.facebookLogin(facebookBody)
        if (response.isSuccessFull()) model.getUserInfo()
    }

}
