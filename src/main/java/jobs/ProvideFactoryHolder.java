/*
 * Shares its simple name with holder.ProvideFactoryHolder, so imports must name the package; the
 * field is final and set once at class initialisation.
 */
package jobs;

import com.dradarex.android.ui.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of the HomeViewModel key factory, made when the class loads.
 */
public final class ProvideFactoryHolder {
  public static final HomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
      new HomeViewModel_HiltModules_KeyModule_ProvideFactory();

  private ProvideFactoryHolder() {
  }
}
