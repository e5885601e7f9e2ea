/*
 * INSTANCE never changes after class initialisation, and the private constructor keeps the holder
 * from being instantiated.
 */
package holders;

import com.dradarex.android.data.mappers.SeasonMapper_Factory;

/**
 * Holds the one shared instance of the SeasonMapper factory, made when the class loads.
 */
public final class SeasonMapperFactoryHolder {
  public static final SeasonMapper_Factory INSTANCE =
      new SeasonMapper_Factory();

  private SeasonMapperFactoryHolder() {
  }
}
