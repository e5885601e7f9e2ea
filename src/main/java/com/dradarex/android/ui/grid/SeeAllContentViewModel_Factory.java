/*
 * Builds SeeAllContentViewModel instances for Dagger from three dependency providers: the
 * application, the main repository and the prefs source. create() wraps the providers in a
 * factory, and each get() call reads every provider and passes the values to newInstance, which
 * runs the view model's constructor. Callers that already hold the three values can call
 * newInstance directly.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SeeAllContentViewModel_Factory implements Factory<SeeAllContentViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<MainRepository> repositoryProvider;

  public final Provider<PrefsSource> prefsSourceProvider;

  public SeeAllContentViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> repositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.prefsSourceProvider = prefsSourceProvider;
  }

  @Override
  public SeeAllContentViewModel get() {
    // The providers are read on every call, not when the factory is built, so each get() builds a
    // new view model from whatever the providers return at that moment.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), prefsSourceProvider.get());
  }

  public static SeeAllContentViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> repositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    return new SeeAllContentViewModel_Factory(applicationProvider, repositoryProvider, prefsSourceProvider);
  }

  // The arguments go to the constructor in the same order it declares them; this method adds no
  // checks or caching.
  public static SeeAllContentViewModel newInstance(Application application,
      MainRepository repository, PrefsSource prefsSource) {
    return new SeeAllContentViewModel(application, repository, prefsSource);
  }
}
