/*
 * Static initialization runs once under the JVM's class-init lock, so INSTANCE is the same fully
 * built factory on every thread.
 */
package app.details.actions;

import com.dradarex.android.ui.details.DetailsViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of the DetailsViewModel key factory, made when the class loads.
 */
public final class SingletonFactoryHolder {
  public static final DetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
      new DetailsViewModel_HiltModules_KeyModule_ProvideFactory();

  private SingletonFactoryHolder() {
  }
}
