/*
 * Reading INSTANCE triggers class initialisation on first use only, so the factory is built once
 * and every later read returns that same object.
 */
package factories;

import com.dradarex.android.ui.logout.LogoutViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of the LogoutViewModel key factory, made when the class loads.
 */
public final class KeyModuleProvideFactoryHolder {
  public static final LogoutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
      new LogoutViewModel_HiltModules_KeyModule_ProvideFactory();

  private KeyModuleProvideFactoryHolder() {
  }
}
