/*
 * Dagger factory for EpisodeMapper, which needs no dependencies. get() and newInstance() each
 * construct a new EpisodeMapper. create() allocates nothing and returns the factory instance held
 * in EpisodeMapperFactoryHolder.INSTANCE, so every caller of create() shares it.
 */
package com.dradarex.android.data.mappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import holders.EpisodeMapperFactoryHolder;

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
public final class EpisodeMapper_Factory implements Factory<EpisodeMapper> {
  @Override
  public EpisodeMapper get() {
    return newInstance();
  }

  public static EpisodeMapper_Factory create() {
    return EpisodeMapperFactoryHolder.INSTANCE;
  }

  public static EpisodeMapper newInstance() {
    return new EpisodeMapper();
  }
}
