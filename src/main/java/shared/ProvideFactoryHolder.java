/*
 * One LiveViewModel key factory is handed out through INSTANCE; the JVM creates it once on first
 * access, and the private constructor blocks instances of the holder.
 */
package shared;

import com.dradarex.android.ui.live.LiveViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of the LiveViewModel key factory, made when the class loads.
 */
public final class ProvideFactoryHolder {
  public static final LiveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
      new LiveViewModel_HiltModules_KeyModule_ProvideFactory();

  private ProvideFactoryHolder() {
  }
}
