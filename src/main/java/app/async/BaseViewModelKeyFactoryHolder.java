/*
 * INSTANCE is set once by the class's static initializer, which the JVM runs under a lock, so
 * every caller on every thread shares one factory.
 */
package app.async;

import com.dradarex.android.ui.base.BaseViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of the BaseViewModel key factory, made when the class loads.
 */
public final class BaseViewModelKeyFactoryHolder {
  public static final BaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
      new BaseViewModel_HiltModules_KeyModule_ProvideFactory();

  private BaseViewModelKeyFactoryHolder() {
  }
}
