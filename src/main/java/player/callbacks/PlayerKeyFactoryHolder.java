/*
 * INSTANCE is fixed once the class is initialised, which happens on first access and only once;
 * the private constructor forbids instances.
 */
package player.callbacks;

import com.dradarex.android.ui.player.PlayerViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of the PlayerViewModel key factory, made when the class loads.
 */
public final class PlayerKeyFactoryHolder {
  public static final PlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
      new PlayerViewModel_HiltModules_KeyModule_ProvideFactory();

  private PlayerKeyFactoryHolder() {
  }
}
