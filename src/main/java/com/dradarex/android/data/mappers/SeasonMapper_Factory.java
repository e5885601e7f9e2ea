/*
 * Dagger factory for SeasonMapper, which needs no dependencies. get() and newInstance() each
 * construct a new SeasonMapper. create() allocates nothing and returns the factory instance held
 * in SeasonMapperFactoryHolder.INSTANCE, so every caller of create() shares it.
 */
package com.dradarex.android.data.mappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import holders.SeasonMapperFactoryHolder;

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
public final class SeasonMapper_Factory implements Factory<SeasonMapper> {
  @Override
  public SeasonMapper get() {
    return newInstance();
  }

  public static SeasonMapper_Factory create() {
    return SeasonMapperFactoryHolder.INSTANCE;
  }

  public static SeasonMapper newInstance() {
    return new SeasonMapper();
  }
}
