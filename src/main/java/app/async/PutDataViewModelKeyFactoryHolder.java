/*
 * The static initializer builds INSTANCE once when the JVM first initializes the class, and that
 * step is synchronized, so every thread reads one finished factory.
 */
package app.async;

import com.dradarex.android.ui.base.PutDataViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of the PutDataViewModel key factory, made when the class loads.
 */
public final class PutDataViewModelKeyFactoryHolder {
  public static final PutDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
      new PutDataViewModel_HiltModules_KeyModule_ProvideFactory();

  private PutDataViewModelKeyFactoryHolder() {
  }
}
