/*
 * Run as a coroutine block, it calls the splash fragment's navigateToEnterUserDataForm with a
 * UserProfilePayload whose five fields are all null, so no profile values are passed on to the
 * form.
 */
package splash

import com.dradarex.android.data.models.UserProfilePayload
import com.dradarex.android.ui.splash.SplashFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the profile form with an empty payload, as the sign-in screen does.
 */
class SplashNavigateToProfileLambda(
    private val fragment: SplashFragment,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.navigateToEnterUserDataForm(UserProfilePayload(null, null, null, null, null))
    }
}
