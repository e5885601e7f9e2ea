/*
 * The field is final and set once during class initialisation, so all callers share one factory;
 * the private constructor forbids instances.
 */
package exitkey;

import com.dradarex.android.ui.exit.ExitAppViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of the ExitAppViewModel key factory, made when the class loads.
 */
public final class ExitKeyFactoryHolder {
  public static final ExitAppViewModel_HiltModules_KeyModule_ProvideFactory keyModuleProvideFactory =
      new ExitAppViewModel_HiltModules_KeyModule_ProvideFactory();

  private ExitKeyFactoryHolder() {
  }
}
