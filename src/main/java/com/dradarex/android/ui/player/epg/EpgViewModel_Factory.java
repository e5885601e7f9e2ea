/*
 * Builds EpgViewModel instances for Dagger from four providers: the Application, MainRepository,
 * PrefsSource and FastAddNetworkService. An instance of the factory holds the providers and
 * resolves them on each get(). The static newInstance makes only the constructor call, so both
 * paths pass the arguments in the same order.
 */
package com.dradarex.android.ui.player.epg;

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
public final class EpgViewModel_Factory implements Factory<EpgViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<MainRepository> repositoryProvider;

  public final Provider<PrefsSource> prefsSourceProvider;

  public final Provider<FastAddNetworkService> fastAddNetworkServiceProvider;

  public EpgViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> repositoryProvider, Provider<PrefsSource> prefsSourceProvider,
      Provider<FastAddNetworkService> fastAddNetworkServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.prefsSourceProvider = prefsSourceProvider;
    this.fastAddNetworkServiceProvider = fastAddNetworkServiceProvider;
  }

  @Override
  public EpgViewModel get() {
    // Each call asks every provider again and returns a new view model; whether the dependencies
    // themselves are shared depends on how the providers are scoped.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), prefsSourceProvider.get(), fastAddNetworkServiceProvider.get());
  }

  /**
   * Static entry point for wiring code; it only stores the providers, and nothing is resolved
   * until get() runs.
   */
  public static EpgViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> repositoryProvider, Provider<PrefsSource> prefsSourceProvider,
      Provider<FastAddNetworkService> fastAddNetworkServiceProvider) {
    return new EpgViewModel_Factory(applicationProvider, repositoryProvider, prefsSourceProvider, fastAddNetworkServiceProvider);
  }

  /**
   * The argument order must match EpgViewModel's constructor, because the parameters are passed
   * straight through.
   */
  public static EpgViewModel newInstance(Application application, MainRepository repository,
      PrefsSource prefsSource, FastAddNetworkService fastAddNetworkService) {
    return new EpgViewModel(application, repository, prefsSource, fastAddNetworkService);
  }
}
