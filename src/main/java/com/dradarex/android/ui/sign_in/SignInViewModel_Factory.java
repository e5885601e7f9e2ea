/*
 * Builds SignInViewModel instances for the dependency graph. get pulls an Application, a
 * MainRepository and a PrefsSource from the three providers and passes them to newInstance, which
 * calls the constructor. create is the static way to wire the factory from providers.
 */
package com.dradarex.android.ui.sign_in;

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
    "KotlinInternalInJava",
    "cast"
})
public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<MainRepository> mainRepositoryProvider;

  public final Provider<PrefsSource> prefsSourceProvider;

  public SignInViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<PrefsSource> prefsSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.prefsSourceProvider = prefsSourceProvider;
  }

  @Override
  public SignInViewModel get() {
    // Calls every provider on each get, so each call yields a new SignInViewModel; whether its
    // dependencies are shared depends on how those providers are scoped.
    return newInstance(applicationProvider.get(), mainRepositoryProvider.get(), prefsSourceProvider.get());
  }

  public static SignInViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<PrefsSource> prefsSourceProvider) {
    return new SignInViewModel_Factory(applicationProvider, mainRepositoryProvider, prefsSourceProvider);
  }

  // Lets callers construct the model directly from ready objects without going through any
  // providers.
  public static SignInViewModel newInstance(Application application,
      MainRepository mainRepository, PrefsSource prefsSource) {
    return new SignInViewModel(application, mainRepository, prefsSource);
  }
}
