/*
 * Creates CategoriesViewModel instances for Dagger from three stored providers. Nothing is cached
 * here, so each get call builds a new view model after pulling the application, repository and
 * preferences source from their providers.
 */
package com.dradarex.android.ui.categories;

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
public final class CategoriesViewModel_Factory implements Factory<CategoriesViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<MainRepository> repositoryProvider;

  public final Provider<PrefsSource> prefsSourceProvider;

  public CategoriesViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> repositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.prefsSourceProvider = prefsSourceProvider;
  }

  @Override
  public CategoriesViewModel get() {
    // Each provider decides whether it returns a shared or a fresh object; this factory only
    // forwards the results in argument order.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), prefsSourceProvider.get());
  }

  public static CategoriesViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> repositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    return new CategoriesViewModel_Factory(applicationProvider, repositoryProvider, prefsSourceProvider);
  }

  /**
   * Lets code that already has the three dependencies build the view model without going through
   * providers.
   */
  public static CategoriesViewModel newInstance(Application application, MainRepository repository,
      PrefsSource prefsSource) {
    return new CategoriesViewModel(application, repository, prefsSource);
  }
}
