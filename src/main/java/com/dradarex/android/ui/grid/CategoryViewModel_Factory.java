/*
 * Produces CategoryViewModel instances for the dependency graph. create keeps providers for an
 * Application, a MainRepository and a PrefsSource. Each get call takes a fresh value from all
 * three providers and hands them to newInstance, which calls the CategoryViewModel constructor.
 * newInstance can also be called directly when the dependencies are already at hand.
 */
package com.dradarex.android.ui.grid;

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
public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
  /**
   * Each provider is held unresolved and is asked for its value only inside get.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<MainRepository> repositoryProvider;

  public final Provider<PrefsSource> prefsSourceProvider;

  public CategoryViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> repositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.prefsSourceProvider = prefsSourceProvider;
  }

  /**
   * Makes a separate CategoryViewModel on each call; reuse is left to whoever holds the result.
   */
  @Override
  public CategoryViewModel get() {
    return newInstance(applicationProvider.get(), repositoryProvider.get(), prefsSourceProvider.get());
  }

  public static CategoryViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> repositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    return new CategoryViewModel_Factory(applicationProvider, repositoryProvider, prefsSourceProvider);
  }

  /**
   * Static helper with no provider lookups; it only forwards its arguments to the constructor.
   */
  public static CategoryViewModel newInstance(Application application, MainRepository repository,
      PrefsSource prefsSource) {
    return new CategoryViewModel(application, repository, prefsSource);
  }
}
