/*
 * Builds MainRepositoryImpl objects for the dependency graph. The four providers passed in through
 * create or the constructor are stored. Each get call pulls one network client and three mappers
 * from them and hands these to the repository constructor through newInstance. newInstance is the
 * only place in this class that calls that constructor, so a change to the repository's parameters
 * needs matching edits here.
 */
package com.dradarex.android.data.repository;

import com.dradarex.android.data.mappers.ContentMapper;
import com.dradarex.android.data.mappers.EpisodeMapper;
import com.dradarex.android.data.mappers.SeasonMapper;
import com.dradarex.android.data.network.NetworkClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MainRepositoryImpl_Factory implements Factory<MainRepositoryImpl> {
  /**
   * Providers are held rather than their values, so each get call asks them again and receives
   * whatever they supply at that moment.
   */
  public final Provider<NetworkClient> networkClientProvider;

  public final Provider<ContentMapper> contentMapperProvider;

  public final Provider<SeasonMapper> seasonMapperProvider;

  public final Provider<EpisodeMapper> episodeMapperProvider;

  public MainRepositoryImpl_Factory(Provider<NetworkClient> networkClientProvider,
      Provider<ContentMapper> contentMapperProvider, Provider<SeasonMapper> seasonMapperProvider,
      Provider<EpisodeMapper> episodeMapperProvider) {
    this.networkClientProvider = networkClientProvider;
    this.contentMapperProvider = contentMapperProvider;
    this.seasonMapperProvider = seasonMapperProvider;
    this.episodeMapperProvider = episodeMapperProvider;
  }

  @Override
  public MainRepositoryImpl get() {
    // Builds a new repository on every call; the singleton scope recorded in the class metadata is
    // not enforced in this method.
    return newInstance(networkClientProvider.get(), contentMapperProvider.get(), seasonMapperProvider.get(), episodeMapperProvider.get());
  }

  public static MainRepositoryImpl_Factory create(Provider<NetworkClient> networkClientProvider,
      Provider<ContentMapper> contentMapperProvider, Provider<SeasonMapper> seasonMapperProvider,
      Provider<EpisodeMapper> episodeMapperProvider) {
    return new MainRepositoryImpl_Factory(networkClientProvider, contentMapperProvider, seasonMapperProvider, episodeMapperProvider);
  }

  public static MainRepositoryImpl newInstance(NetworkClient networkClient,
      ContentMapper contentMapper, SeasonMapper seasonMapper, EpisodeMapper episodeMapper) {
    return new MainRepositoryImpl(networkClient, contentMapper, seasonMapper, episodeMapper);
  }
}
