/*
 * Callers share one RecommendsViewModel key factory through INSTANCE; class initialization creates
 * it once, and the private constructor means the holder itself never has instances.
 */
package recommendedholders;

import com.dradarex.android.ui.recommended.RecommendsViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of the RecommendsViewModel key factory, made when the class loads.
 */
public final class RecommendsKeyFactoryHolder {
  public static final RecommendsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
      new RecommendsViewModel_HiltModules_KeyModule_ProvideFactory();

  private RecommendsKeyFactoryHolder() {
  }
}
