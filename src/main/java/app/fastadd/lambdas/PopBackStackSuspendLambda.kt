/*
 * Suspend function value that pops the current destination off the activity's navigation back
 * stack, ignoring the returned boolean.
 */
package app.fastadd.lambdas

import com.tordanor.fastadd.ui.base.FastAddActivity

import kotlinx.coroutines.CoroutineScope

class PopBackStackSuspendLambda(
    private val activity: FastAddActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.navController.popBackStack()
    }
}
