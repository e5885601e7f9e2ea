/*
 * Creates BaseSignViewModel instances for the dependency graph. create() wraps the providers for
 * the Application, MainRepository and PrefsSource. Each get() resolves all three at that moment
 * and hands them to newInstance, which calls the constructor. The factory keeps no instance, so
 * each get() call returns a new view model.
 */
package com.dradarex.android.ui.base;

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
public final class BaseSignViewModel_Factory implements Factory<BaseSignViewModel> {
  /**
   * These are kept as providers so that no dependency is fetched until a view model is actually
   * requested.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<MainRepository> mainRepositoryProvider;

  public final Provider<PrefsSource> prefsSourceProvider;

  public BaseSignViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<PrefsSource> prefsSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.prefsSourceProvider = prefsSourceProvider;
  }

  @Override
  public BaseSignViewModel get() {
    // Providers are resolved left to right, application first, and passed by position into the
    // constructor.
    return newInstance(applicationProvider.get(), mainRepositoryProvider.get(), prefsSourceProvider.get());
  }

  public static BaseSignViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<PrefsSource> prefsSourceProvider) {
    return new BaseSignViewModel_Factory(applicationProvider, mainRepositoryProvider, prefsSourceProvider);
  }

  /**
   * This is static, so a caller holding concrete values can build the view model without
   * providers. It adds no null checks of its own.
   */
  public static BaseSignViewModel newInstance(Application application,
      MainRepository mainRepository, PrefsSource prefs) {
    return new BaseSignViewModel(application, mainRepository, prefs);
  }
}
