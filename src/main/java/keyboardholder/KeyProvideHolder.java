/*
 * First access to INSTANCE initialises the class and builds the factory once; later reads return
 * it unchanged, and the private constructor forbids instances.
 */
package keyboardholder;

import com.dradarex.android.ui.keyboard.KeyboardViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of the KeyboardViewModel key factory, made when the class loads.
 */
public final class KeyProvideHolder {
  public static final KeyboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
      new KeyboardViewModel_HiltModules_KeyModule_ProvideFactory();

  private KeyProvideHolder() {
  }
}
