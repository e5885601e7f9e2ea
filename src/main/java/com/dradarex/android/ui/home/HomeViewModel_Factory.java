/*
 * Builds HomeViewModel instances for Dagger from providers of the application, the main repository
 * and the prefs source. create() wraps the three providers in a factory. Each get() reads every
 * provider and passes the values to newInstance, which calls the constructor, so every call yields
 * a new view model.
 */
package com.dradarex.android.ui.home;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<MainRepository> repositoryProvider;

  public final Provider<PrefsSource> prefsSourceProvider;

  public HomeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> repositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.prefsSourceProvider = prefsSourceProvider;
  }

  @Override
  public HomeViewModel get() {
    // Providers are read here on each call rather than held as values, so a provider that returns
    // new objects gives each view model its own dependencies.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), prefsSourceProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> repositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    return new HomeViewModel_Factory(applicationProvider, repositoryProvider, prefsSourceProvider);
  }

  // A direct route for callers that already have the three values; it only forwards them to the
  // constructor.
  public static HomeViewModel newInstance(Application application, MainRepository repository,
      PrefsSource prefsSource) {
    return new HomeViewModel(application, repository, prefsSource);
  }
}
