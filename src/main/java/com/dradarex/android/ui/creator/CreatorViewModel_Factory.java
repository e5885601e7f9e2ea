/*
 * Builds CreatorViewModel instances for Dagger from three providers: the Application,
 * MainRepository and PrefsSource. create only wraps the providers and resolves nothing. get()
 * pulls one value from each provider on every call and hands them to newInstance, which calls the
 * constructor.
 */
package com.dradarex.android.ui.creator;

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
public final class CreatorViewModel_Factory implements Factory<CreatorViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<MainRepository> mainRepositoryProvider;

  public final Provider<PrefsSource> prefsSourceProvider;

  public CreatorViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.prefsSourceProvider = prefsSourceProvider;
  }

  @Override
  public CreatorViewModel get() {
    // Provider order here must match the CreatorViewModel constructor's parameter order. This
    // factory keeps no instance, so each get() builds a new view model.
    return newInstance(applicationProvider.get(), mainRepositoryProvider.get(), prefsSourceProvider.get());
  }

  public static CreatorViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    return new CreatorViewModel_Factory(applicationProvider, mainRepositoryProvider, prefsSourceProvider);
  }

  /**
   * Static so that callers already holding the three values can build the view model without any
   * Provider.
   */
  public static CreatorViewModel newInstance(Application application, MainRepository mainRepository,
      PrefsSource prefsSource) {
    return new CreatorViewModel(application, mainRepository, prefsSource);
  }
}
