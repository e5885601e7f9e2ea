/*
 * Callers take the TvShowsViewModel key factory from INSTANCE rather than building one, so all of
 * them share the object the JVM created once at class initialization.
 */
package seasons;

import com.dradarex.android.ui.tv_shows.TvShowsViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of the TvShowsViewModel key factory, made when the class loads.
 */
public final class TvShowsKeyFactoryHolder {
  public static final TvShowsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
      new TvShowsViewModel_HiltModules_KeyModule_ProvideFactory();

  private TvShowsKeyFactoryHolder() {
  }
}
