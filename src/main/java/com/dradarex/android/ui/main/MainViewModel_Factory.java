/*
 * Builds MainViewModel objects from three providers: the main repository, the network service and
 * the prefs source. get() takes a value from each provider and passes them to newInstance, so
 * every call yields a new view model, while create builds the factory itself from the providers.
 */
package com.dradarex.android.ui.main;

import com.tordanor.fastadd.data.network.FastAddNetworkService;
import com.tordanor.fastadd.data.prefs.PrefsSource;
import com.dradarex.android.domain.repository.MainRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

// GENERATED CODE - DO NOT MODIFY BY HAND
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  public final Provider<MainRepository> mainRepositoryProvider;

  public final Provider<FastAddNetworkService> fastAddNetworkServiceProvider;

  public final Provider<PrefsSource> prefsSourceProvider;

  public MainViewModel_Factory(Provider<MainRepository> mainRepositoryProvider,
      Provider<FastAddNetworkService> fastAddNetworkServiceProvider,
      Provider<PrefsSource> prefsSourceProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.fastAddNetworkServiceProvider = fastAddNetworkServiceProvider;
    this.prefsSourceProvider = prefsSourceProvider;
  }

  @Override
  public MainViewModel get() {
    // The arguments follow the MainViewModel constructor's order, and each provider is queried on
    // every call, not when the factory is created.
    return newInstance(mainRepositoryProvider.get(), fastAddNetworkServiceProvider.get(), prefsSourceProvider.get());
  }

  public static MainViewModel_Factory create(Provider<MainRepository> mainRepositoryProvider,
      Provider<FastAddNetworkService> fastAddNetworkServiceProvider,
      Provider<PrefsSource> prefsSourceProvider) {
    return new MainViewModel_Factory(mainRepositoryProvider, fastAddNetworkServiceProvider, prefsSourceProvider);
  }

  /**
   * Constructs the view model from values the caller already holds, without going through
   * providers.
   */
  public static MainViewModel newInstance(MainRepository mainRepository,
      FastAddNetworkService fastAddNetworkService, PrefsSource prefsSource) {
    return new MainViewModel(mainRepository, fastAddNetworkService, prefsSource);
  }
}
