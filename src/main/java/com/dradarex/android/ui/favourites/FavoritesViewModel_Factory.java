/*
 * Creates FavoritesViewModel objects from providers of an Application, a MainRepository and a
 * PrefsSource. create stores the providers once. Each later get asks every provider for a value
 * and hands the three values to newInstance, which calls the FavoritesViewModel constructor. A
 * caller that already holds the dependencies can call newInstance directly.
 */
package com.dradarex.android.ui.favourites;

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
public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  /**
   * Not resolved when the factory is built; get calls each provider only when a view model is
   * requested.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<MainRepository> repositoryProvider;

  public final Provider<PrefsSource> prefsSourceProvider;

  public FavoritesViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> repositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.prefsSourceProvider = prefsSourceProvider;
  }

  /**
   * Returns a new FavoritesViewModel on every call, with no instance kept between calls.
   */
  @Override
  public FavoritesViewModel get() {
    return newInstance(applicationProvider.get(), repositoryProvider.get(), prefsSourceProvider.get());
  }

  public static FavoritesViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> repositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    return new FavoritesViewModel_Factory(applicationProvider, repositoryProvider, prefsSourceProvider);
  }

  /**
   * Static, so it needs no factory object and no providers.
   */
  public static FavoritesViewModel newInstance(Application application, MainRepository repository,
      PrefsSource prefsSource) {
    return new FavoritesViewModel(application, repository, prefsSource);
  }
}
