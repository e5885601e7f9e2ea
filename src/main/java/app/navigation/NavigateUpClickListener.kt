/*
 * Navigates up through navController using configuration on each click; both withInjection
 * branches make the same call, so the code chosen at construction does not change what a click
 * does.
 */
package app.navigation

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

class NavigateUpClickListener : View.OnClickListener {
    val withInjection: Int
    val navController: NavController
    val configuration: AppBarConfiguration

    constructor(navController: NavController, configuration: AppBarConfiguration, withInjection: Int) {
        this.withInjection = withInjection
        this.navController = navController
        this.configuration = configuration
    }

    override fun onClick(v: View) {
        when (this.withInjection) {
            0 -> {
                // The Boolean that navigateUp returns is discarded, so a click that cannot go up
                // gives no signal back to the view.
                NavigationUI.navigateUp(
                    this.navController,
                    this.configuration
                )
            }
            else -> {
                NavigationUI.navigateUp(
                    this.navController,
                    this.configuration
                )
            }
        }
    }
}
