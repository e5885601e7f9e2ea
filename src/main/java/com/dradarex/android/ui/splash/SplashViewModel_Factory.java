/*
 * Builds SplashViewModel instances from three providers: the Application, the MainRepository and
 * the PrefsSource. create stores the providers. Each get pulls a current value from every provider
 * and passes them to newInstance, which calls the constructor directly.
 */
package com.dradarex.android.ui.splash;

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
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * Stored unchanged; whether each get returns a shared or a fresh Application depends on the
   * binding behind this provider.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<MainRepository> repositoryProvider;

  public final Provider<PrefsSource> prefsSourceProvider;

  public SplashViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> repositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.prefsSourceProvider = prefsSourceProvider;
  }

  @Override
  public SplashViewModel get() {
    // The providers are queried on every call and in argument order, so each call constructs a
    // separate view model.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), prefsSourceProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> repositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    return new SplashViewModel_Factory(applicationProvider, repositoryProvider, prefsSourceProvider);
  }

  /**
   * Lets callers that already hold the three dependencies skip the providers entirely.
   */
  public static SplashViewModel newInstance(Application application, MainRepository repository,
      PrefsSource prefsSource) {
    return new SplashViewModel(application, repository, prefsSource);
  }
}
