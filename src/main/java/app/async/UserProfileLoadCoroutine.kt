/*
 * Fetches the user GUID and, on success, passes it to the view model's profile loader with
 * onSuccess, using UserGuid.empty() if the payload is null; on failure onSuccess is never called.
 */
package app.async

import com.dradarex.android.data.models.UserGuid
import com.dradarex.android.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

class UserProfileLoadCoroutine(
    private val model: BaseViewModel,
    private val onSuccess: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val resp = model.repository.getUserGuid()
        if (resp.isSuccessFull()) {
            val userGuid = resp.data as UserGuid?
            model.getUserProfile(userGuid ?: UserGuid.empty(), onSuccess)
        }
    }
}
