/*
 * Builds BrowseViewModel instances for Dagger from three providers held at construction. Each get
 * call resolves them again, so every call yields a new view model with the current application,
 * repository and preferences source.
 */
package com.dradarex.android.ui.browse;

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
public final class BrowseViewModel_Factory implements Factory<BrowseViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<MainRepository> repositoryProvider;

  public final Provider<PrefsSource> prefsSourceProvider;

  public BrowseViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> repositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.prefsSourceProvider = prefsSourceProvider;
  }

  @Override
  public BrowseViewModel get() {
    // Providers are resolved in constructor-argument order; whether each hands back a shared or a
    // fresh object is up to the provider, not this factory.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), prefsSourceProvider.get());
  }

  public static BrowseViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> repositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    return new BrowseViewModel_Factory(applicationProvider, repositoryProvider, prefsSourceProvider);
  }

  /**
   * Builds the view model directly, without providers, for callers that already hold the three
   * dependencies.
   */
  public static BrowseViewModel newInstance(Application application, MainRepository repository,
      PrefsSource prefsSource) {
    return new BrowseViewModel(application, repository, prefsSource);
  }
}
