/*
 * Dagger factory for LogoutViewModel, holding providers for the application, MainRepository and
 * PrefsSource and building a new view model from their values.
 */
package com.dradarex.android.ui.logout;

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
public final class LogoutViewModel_Factory implements Factory<LogoutViewModel> {
  /**
   * Providers are kept rather than values, so each get() asks them again.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<MainRepository> mainRepositoryProvider;

  public final Provider<PrefsSource> prefsSourceProvider;

  public LogoutViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.prefsSourceProvider = prefsSourceProvider;
  }

  @Override
  public LogoutViewModel get() {
    // Each call builds a new LogoutViewModel; nothing is cached here.
    return newInstance(applicationProvider.get(), mainRepositoryProvider.get(), prefsSourceProvider.get());
  }

  /**
   * Static entry point that builds a factory from the three providers.
   */
  public static LogoutViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    return new LogoutViewModel_Factory(applicationProvider, mainRepositoryProvider, prefsSourceProvider);
  }

  /**
   * Builds the view model directly from ready values, without providers.
   */
  public static LogoutViewModel newInstance(Application application,
      MainRepository mainRepository, PrefsSource prefsSource) {
    return new LogoutViewModel(application, mainRepository, prefsSource);
  }
}
