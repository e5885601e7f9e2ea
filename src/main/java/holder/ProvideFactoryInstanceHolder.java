/*
 * Built on the holder's first use and never replaced, as the field is final; the private
 * constructor leaves only the static field.
 */
package holder;

import com.dradarex.android.ui.creator.CreatorViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of the CreatorViewModel key factory, made when the class loads.
 */
public final class ProvideFactoryInstanceHolder {
  public static final CreatorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
      new CreatorViewModel_HiltModules_KeyModule_ProvideFactory();

  private ProvideFactoryInstanceHolder() {
  }
}
