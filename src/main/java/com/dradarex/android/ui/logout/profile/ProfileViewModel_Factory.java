/*
 * Builds ProfileViewModel objects from three providers: the application, the main repository and
 * the prefs source. get() takes a value from each provider and passes them to newInstance, so
 * every call constructs a new view model. create is the static way to build the factory itself.
 */
package com.dradarex.android.ui.logout.profile;

import android.app.Application;

import com.tordanor.fastadd.data.prefs.PrefsSource;
import com.dradarex.android.domain.repository.MainRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

// GENERATED CODE - DO NOT MODIFY BY HAND
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<MainRepository> mainRepositoryProvider;

  public final Provider<PrefsSource> prefsSourceProvider;

  public ProfileViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.prefsSourceProvider = prefsSourceProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The argument order must match the ProfileViewModel constructor, and the providers are asked
    // on each call, not when the factory is built.
    return newInstance(applicationProvider.get(), mainRepositoryProvider.get(), prefsSourceProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    return new ProfileViewModel_Factory(applicationProvider, mainRepositoryProvider, prefsSourceProvider);
  }

  /**
   * Lets a caller construct the view model directly from values it already holds, with no
   * providers involved.
   */
  public static ProfileViewModel newInstance(Application application,
      MainRepository mainRepository, PrefsSource prefsSource) {
    return new ProfileViewModel(application, mainRepository, prefsSource);
  }
}
