/*
 * Suspend function value that calls NavController.clearBackStack with the current graph's id,
 * ignoring the coroutine scope argument.
 */
package app.fastadd.lambdas

import com.tordanor.fastadd.ui.base.FastAddActivity

import kotlinx.coroutines.CoroutineScope

class ClearBackStackSuspendLambda(
    private val activity: FastAddActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.navController.clearBackStack(activity.navController.graph.id)
    }
}
