/*
 * Callers share one ChooseLanguageViewModel key factory by reading INSTANCE instead of building
 * their own; the JVM runs the static initializer once, even when threads race.
 */
package qc;

import com.dradarex.android.ui.onboarding.ChooseLanguageViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of the ChooseLanguageViewModel key factory, made when the class loads.
 */
public final class ChooseLanguageKeyFactoryHolder {
  public static final ChooseLanguageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
      new ChooseLanguageViewModel_HiltModules_KeyModule_ProvideFactory();

  private ChooseLanguageKeyFactoryHolder() {
  }
}
