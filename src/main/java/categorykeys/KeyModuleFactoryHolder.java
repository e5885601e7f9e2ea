/*
 * The static initializer runs once under the JVM's lock, so INSTANCE is a single fully built
 * factory shared by every caller.
 */
package categorykeys;

import com.dradarex.android.ui.categories.CategoriesViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of the CategoriesViewModel key factory, made when the class loads.
 */
public final class KeyModuleFactoryHolder {
  public static final CategoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
      new CategoriesViewModel_HiltModules_KeyModule_ProvideFactory();

  private KeyModuleFactoryHolder() {
  }
}
