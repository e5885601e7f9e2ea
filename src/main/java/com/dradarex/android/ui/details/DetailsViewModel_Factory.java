/*
 * Builds DetailsViewModel instances for Dagger from three providers: an Application, a
 * MainRepository and a PrefsSource. get takes one value from each provider and passes them to
 * newInstance, which calls the constructor. create is the static entry through which the providers
 * are wired in.
 */
package com.dradarex.android.ui.details;

import android.app.Application;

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
public final class DetailsViewModel_Factory implements Factory<DetailsViewModel> {
  /**
   * Held as raw Provider, so get has to cast each value back to the type the constructor expects.
   */
  public final Provider applicationProvider;

  public final Provider mainRepositoryProvider;

  public final Provider prefsSourceProvider;

  public DetailsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.prefsSourceProvider = prefsSourceProvider;
  }

  /**
   * Asks every provider again on each call, so each call yields a new DetailsViewModel; whether
   * the dependencies inside are shared depends on how those providers are scoped.
   */
  @Override
  public DetailsViewModel get() {
    return newInstance((Application) applicationProvider.get(), (MainRepository) mainRepositoryProvider.get(),
        (PrefsSource) prefsSourceProvider.get());
  }

  public static DetailsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    return new DetailsViewModel_Factory(applicationProvider, mainRepositoryProvider, prefsSourceProvider);
  }

  public static DetailsViewModel newInstance(Application application,
      MainRepository mainRepository, PrefsSource prefsSource) {
    return new DetailsViewModel(application, mainRepository, prefsSource);
  }
}
