/*
 * Opens sign-in through the fragment, passing the home destination id, each time it is invoked.
 */
package app.home.jobs

import com.dradarex.android.R
import com.dradarex.android.ui.home.HomeFragment
import kotlin.jvm.internal.Lambda

class NavigateHomeLambda(val fragment: HomeFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.navigateToSignIn(R.id.navigation_home)
    }
}
