/*
 * Builds RecommendsViewModel from an Application, a MainRepository and a PrefsSource. Hilt keeps
 * an instance made by create and calls get, which asks each provider for a value on every call, so
 * each get returns a new view model. newInstance lets callers that already hold the three values
 * construct it directly.
 */
package com.dradarex.android.ui.recommended;

import android.app.Application;

import com.tordanor.fastadd.data.prefs.PrefsSource;
import com.dradarex.android.domain.repository.MainRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecommendsViewModel_Factory implements Factory<RecommendsViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<MainRepository> repositoryProvider;

  public final Provider<PrefsSource> prefsSourceProvider;

  // Stores the providers without calling them; nothing is resolved until get runs.
  public RecommendsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> repositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.prefsSourceProvider = prefsSourceProvider;
  }

  @Override
  public RecommendsViewModel get() {
    // Values are fetched in constructor order: application, then repository, then prefs source.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), prefsSourceProvider.get());
  }

  public static RecommendsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> repositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    return new RecommendsViewModel_Factory(applicationProvider, repositoryProvider, prefsSourceProvider);
  }

  public static RecommendsViewModel newInstance(Application application, MainRepository repository,
      PrefsSource prefsSource) {
    return new RecommendsViewModel(application, repository, prefsSource);
  }
}
