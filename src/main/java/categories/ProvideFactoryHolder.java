/*
 * INSTANCE is built once when the JVM initializes the class, under its class-init lock, so all
 * threads read the same finished factory.
 */
package categories;

import com.dradarex.android.ui.grid.SeeAllContentViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of the SeeAllContentViewModel key factory, made when the class loads.
 */
public final class ProvideFactoryHolder {
  public static final SeeAllContentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
      new SeeAllContentViewModel_HiltModules_KeyModule_ProvideFactory();

  private ProvideFactoryHolder() {
  }
}
