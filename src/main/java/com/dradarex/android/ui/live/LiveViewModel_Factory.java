/*
 * Builds LiveViewModel instances for Dagger from four providers: an Application, a MainRepository,
 * a PrefsSource and a FastAddNetworkService. Each get call reads one value from every provider and
 * hands them, in constructor order, to newInstance, which calls the LiveViewModel constructor.
 * create is a static way to build the factory itself, and newInstance lets a caller that already
 * holds the four dependencies skip the providers.
 */
package com.dradarex.android.ui.live;

import android.app.Application;

import com.tordanor.fastadd.data.network.FastAddNetworkService;
import com.tordanor.fastadd.data.prefs.PrefsSource;
import com.dradarex.android.domain.repository.MainRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveViewModel_Factory implements Factory<LiveViewModel> {
  /**
   * Providers are stored instead of values, so each dependency is resolved only when get runs.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<MainRepository> mainRepositoryProvider;

  public final Provider<PrefsSource> prefsSourceProvider;

  public final Provider<FastAddNetworkService> fastAddNetworkServiceProvider;

  public LiveViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<PrefsSource> prefsSourceProvider,
      Provider<FastAddNetworkService> fastAddNetworkServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.prefsSourceProvider = prefsSourceProvider;
    this.fastAddNetworkServiceProvider = fastAddNetworkServiceProvider;
  }

  @Override
  public LiveViewModel get() {
    // Each call builds a new LiveViewModel; whether the four dependencies are new or shared
    // objects depends on how their providers are bound, not on this factory.
    return newInstance(applicationProvider.get(), mainRepositoryProvider.get(), prefsSourceProvider.get(), fastAddNetworkServiceProvider.get());
  }

  public static LiveViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<PrefsSource> prefsSourceProvider,
      Provider<FastAddNetworkService> fastAddNetworkServiceProvider) {
    return new LiveViewModel_Factory(applicationProvider, mainRepositoryProvider, prefsSourceProvider, fastAddNetworkServiceProvider);
  }

  /**
   * Only calls the constructor, so the arguments must already be resolved and in this order.
   */
  public static LiveViewModel newInstance(Application application, MainRepository mainRepository,
      PrefsSource prefsSource, FastAddNetworkService fastAddNetworkService) {
    return new LiveViewModel(application, mainRepository, prefsSource, fastAddNetworkService);
  }
}
