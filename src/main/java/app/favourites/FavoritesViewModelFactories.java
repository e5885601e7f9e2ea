/*
 * keyModuleProvideFactory is built once by the class's static initializer, which the JVM runs
 * under a lock, so all threads share one factory.
 */
package app.favourites;

import com.dradarex.android.ui.favourites.FavoritesViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of the FavoritesViewModel key factory, made when the class loads.
 */
public final class FavoritesViewModelFactories {
  public static final FavoritesViewModel_HiltModules_KeyModule_ProvideFactory keyModuleProvideFactory =
      new FavoritesViewModel_HiltModules_KeyModule_ProvideFactory();

  private FavoritesViewModelFactories() {
  }
}
