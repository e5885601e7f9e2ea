/*
 * The JVM runs class initialization once under a lock, so every thread that reads INSTANCE sees
 * the same fully built factory, and the private constructor blocks any instance of the holder.
 */
package app.async;

import com.dradarex.android.ui.base.BaseSignViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of the BaseSignViewModel key factory, made when the class loads.
 */
public final class BaseSignViewModelKeyFactoryHolder {
  public static final BaseSignViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
      new BaseSignViewModel_HiltModules_KeyModule_ProvideFactory();

  private BaseSignViewModelKeyFactoryHolder() {
  }
}
