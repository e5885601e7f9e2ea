/*
 * Builds a KeyboardViewModel from three providers: the application, the main repository and the
 * prefs source. The static create wraps the providers in a factory; get reads each provider once
 * per call and passes the values to newInstance, which calls the constructor in that same order.
 */
package com.dradarex.android.ui.keyboard;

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
public final class KeyboardViewModel_Factory implements Factory<KeyboardViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<MainRepository> mainRepositoryProvider;

  public final Provider<PrefsSource> prefsSourceProvider;

  public KeyboardViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<PrefsSource> prefsSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.prefsSourceProvider = prefsSourceProvider;
  }

  @Override
  public KeyboardViewModel get() {
    // Each call asks every provider again, so each get returns a new view model; whether the
    // dependencies are shared depends on how the providers are scoped.
    return newInstance(applicationProvider.get(), mainRepositoryProvider.get(), prefsSourceProvider.get());
  }

  public static KeyboardViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<PrefsSource> prefsSourceProvider) {
    return new KeyboardViewModel_Factory(applicationProvider, mainRepositoryProvider, prefsSourceProvider);
  }

  /**
   * Builds the view model from ready values without providers; the argument order must match the
   * constructor's.
   */
  public static KeyboardViewModel newInstance(Application application,
      MainRepository mainRepository, PrefsSource prefsSource) {
    return new KeyboardViewModel(application, mainRepository, prefsSource);
  }
}
