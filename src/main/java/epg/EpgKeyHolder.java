/*
 * Class initialisation runs once and thread-safely, so every reader of INSTANCE sees the same
 * factory; the private constructor forbids instances.
 */
package epg;

import com.dradarex.android.ui.player.epg.EpgViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of the EpgViewModel key factory, made when the class loads.
 */
public final class EpgKeyHolder {
  public static final EpgViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
      new EpgViewModel_HiltModules_KeyModule_ProvideFactory();

  private EpgKeyHolder() {
  }
}
