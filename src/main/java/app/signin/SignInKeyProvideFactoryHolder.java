/*
 * The JVM initializes the class once under a lock, so INSTANCE is one fully built factory that all
 * threads share.
 */
package app.signin;

import com.dradarex.android.ui.sign_in.SignInViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of the SignInViewModel key factory, made when the class loads.
 */
public final class SignInKeyProvideFactoryHolder {
  public static final SignInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
      new SignInViewModel_HiltModules_KeyModule_ProvideFactory();

  private SignInKeyProvideFactoryHolder() {
  }
}
