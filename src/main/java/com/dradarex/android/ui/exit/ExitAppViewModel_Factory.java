/*
 * Builds ExitAppViewModel instances from three providers: an Application, a MainRepository and a
 * PrefsSource. The caller first uses create to hold the providers, then calls get each time a view
 * model is needed. get reads every provider at that moment and passes the three values to
 * newInstance, which runs the constructor.
 */
package com.dradarex.android.ui.exit;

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
public final class ExitAppViewModel_Factory implements Factory<ExitAppViewModel> {
  /**
   * The three providers are read on each get call, not here, so every new view model gets whatever
   * values the providers return at that time.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<MainRepository> repositoryProvider;

  public final Provider<PrefsSource> prefsSourceProvider;

  public ExitAppViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> repositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.prefsSourceProvider = prefsSourceProvider;
  }

  /**
   * Each call builds a new view model; nothing is cached in this factory.
   */
  @Override
  public ExitAppViewModel get() {
    return newInstance(applicationProvider.get(), repositoryProvider.get(), prefsSourceProvider.get());
  }

  public static ExitAppViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> repositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    return new ExitAppViewModel_Factory(applicationProvider, repositoryProvider, prefsSourceProvider);
  }

  /**
   * Builds the view model straight from values the caller already has, with no providers involved.
   */
  public static ExitAppViewModel newInstance(Application application, MainRepository repository,
      PrefsSource prefsSource) {
    return new ExitAppViewModel(application, repository, prefsSource);
  }
}
