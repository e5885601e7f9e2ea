/*
 * create() only stores the three providers; each get() then reads all three and hands the results
 * to newInstance, which calls the constructor. Nothing is cached, so every get() yields a new
 * TvShowsViewModel, and whether its application, repository and prefs source are shared depends on
 * how those providers are scoped.
 */
package com.dradarex.android.ui.tv_shows;

import android.app.Application;

import com.tordanor.fastadd.data.prefs.PrefsSource;
import com.dradarex.android.domain.repository.MainRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds TvShowsViewModel from providers, reading each provider anew on every get call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TvShowsViewModel_Factory implements Factory<TvShowsViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<MainRepository> repositoryProvider;

  public final Provider<PrefsSource> prefsSourceProvider;

  public TvShowsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> repositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.prefsSourceProvider = prefsSourceProvider;
  }

  @Override
  public TvShowsViewModel get() {
    // Argument order must match the TvShowsViewModel constructor: application, repository,
    // prefs source.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), prefsSourceProvider.get());
  }

  /**
   * Reads no provider, so a binding that fails to resolve shows up only at the first get().
   */
  public static TvShowsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> repositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    return new TvShowsViewModel_Factory(applicationProvider, repositoryProvider, prefsSourceProvider);
  }

  /**
   * Static constructor path used by generated code that already holds the resolved dependencies.
   */
  public static TvShowsViewModel newInstance(Application application,
      MainRepository repository, PrefsSource prefsSource) {
    // Adds nothing beyond the constructor call; the three arguments pass straight through.
    return new TvShowsViewModel(application, repository, prefsSource);
  }
}
