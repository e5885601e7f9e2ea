/*
 * keyModuleProvideFactory is created once in the static initializer, which the JVM runs under a
 * lock, so every thread gets the same factory.
 */
package app.ui.categories;

import com.dradarex.android.ui.grid.CategoryViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of the CategoryViewModel key factory, made when the class loads.
 */
public final class CategoryKeyFactoryHolder {
  public static final CategoryViewModel_HiltModules_KeyModule_ProvideFactory keyModuleProvideFactory =
      new CategoryViewModel_HiltModules_KeyModule_ProvideFactory();

  private CategoryKeyFactoryHolder() {
  }
}
