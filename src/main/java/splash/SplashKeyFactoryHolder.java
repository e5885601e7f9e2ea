/*
 * One SplashViewModel key factory reaches all callers through INSTANCE; the static initializer
 * creates it once, and the final field means it is never replaced.
 */
package splash;

import com.dradarex.android.ui.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of the SplashViewModel key factory, made when the class loads.
 */
public final class SplashKeyFactoryHolder {
  public static final SplashViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
      new SplashViewModel_HiltModules_KeyModule_ProvideFactory();

  private SplashKeyFactoryHolder() {
  }
}
