/*
 * Reading INSTANCE returns the same SignUpViewModel key factory every time; the JVM creates it
 * once when it initializes the class, and that step is thread-safe by language rule.
 */
package signup;

import com.dradarex.android.ui.sign_up.SignUpViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of the SignUpViewModel key factory, made when the class loads.
 */
public final class SignUpKeyFactoryHolder {
  public static final SignUpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
      new SignUpViewModel_HiltModules_KeyModule_ProvideFactory();

  private SignUpKeyFactoryHolder() {
  }
}
