/*
 * Every read of INSTANCE returns the one factory made at class initialisation; no holder object
 * can be created.
 */
package holders;

import com.dradarex.android.data.mappers.EpisodeMapper_Factory;

/**
 * Holds the one shared instance of the EpisodeMapper factory, made when the class loads.
 */
public final class EpisodeMapperFactoryHolder {
  public static final EpisodeMapper_Factory INSTANCE =
      new EpisodeMapper_Factory();

  private EpisodeMapperFactoryHolder() {
  }
}
