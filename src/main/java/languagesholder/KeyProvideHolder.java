/*
 * Shares its class name with keyboardholder.KeyProvideHolder, so imports must name this package to
 * get the LanguagesViewModel key factory.
 */
package languagesholder;

import com.dradarex.android.ui.languages.LanguagesViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of the LanguagesViewModel key factory, made when the class loads.
 */
public final class KeyProvideHolder {
  public static final LanguagesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
      new LanguagesViewModel_HiltModules_KeyModule_ProvideFactory();

  private KeyProvideHolder() {
  }
}
