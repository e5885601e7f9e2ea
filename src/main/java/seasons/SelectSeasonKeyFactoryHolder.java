/*
 * One SelectSeasonViewModel key factory is created in the static initializer and read through
 * INSTANCE, so repeated lookups return that object rather than new ones.
 */
package seasons;

import com.dradarex.android.ui.tv_shows.SelectSeasonViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of the SelectSeasonViewModel key factory, made when the class loads.
 */
public final class SelectSeasonKeyFactoryHolder {
  public static final SelectSeasonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
      new SelectSeasonViewModel_HiltModules_KeyModule_ProvideFactory();

  private SelectSeasonKeyFactoryHolder() {
  }
}
