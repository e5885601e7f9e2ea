/*
 * A static final field set once during class initialisation; the private constructor forbids
 * instances.
 */
package holders;

import com.dradarex.android.data.mappers.ContentMapper_Factory;

/**
 * Holds the one shared instance of the ContentMapper factory, made when the class loads.
 */
public final class ContentMapperFactoryHolder {
  public static final ContentMapper_Factory INSTANCE =
      new ContentMapper_Factory();

  private ContentMapperFactoryHolder() {
  }
}
