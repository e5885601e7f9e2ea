/*
 * All callers share the VerifyViewModel key factory in INSTANCE, which is built once during class
 * initialization; because the field is final, it cannot be swapped later.
 */
package signup;

import com.dradarex.android.ui.sign_up.VerifyViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of the VerifyViewModel key factory, made when the class loads.
 */
public final class VerifyKeyFactoryHolder {
  public static final VerifyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
      new VerifyViewModel_HiltModules_KeyModule_ProvideFactory();

  private VerifyKeyFactoryHolder() {
  }
}
