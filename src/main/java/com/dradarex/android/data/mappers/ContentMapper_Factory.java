/*
 * Dagger factory for ContentMapper, which needs no dependencies. get() and newInstance() each
 * construct a new ContentMapper. create() allocates nothing and returns the factory instance held
 * in ContentMapperFactoryHolder.INSTANCE, so every caller of create() shares it.
 */
package com.dradarex.android.data.mappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import holders.ContentMapperFactoryHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ContentMapper_Factory implements Factory<ContentMapper> {
  @Override
  public ContentMapper get() {
    return newInstance();
  }

  public static ContentMapper_Factory create() {
    return ContentMapperFactoryHolder.INSTANCE;
  }

  public static ContentMapper newInstance() {
    return new ContentMapper();
  }
}
