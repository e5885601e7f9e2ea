/*
 * Builds ChooseLanguageViewModel from three providers: the application, the main repository and
 * the preferences source. create wraps the providers without resolving them. Each get call then
 * resolves all three at that moment and hands the values to newInstance, which calls the
 * constructor directly.
 */
package com.dradarex.android.ui.onboarding;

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
public final class ChooseLanguageViewModel_Factory implements Factory<ChooseLanguageViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<MainRepository> repositoryProvider;

  public final Provider<PrefsSource> prefsSourceProvider;

  public ChooseLanguageViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> repositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.prefsSourceProvider = prefsSourceProvider;
  }

  @Override
  public ChooseLanguageViewModel get() {
    // Every call asks each provider again and builds a new view model. Whether the dependencies
    // are shared between view models depends on the providers' own scoping, not on this factory.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), prefsSourceProvider.get());
  }

  public static ChooseLanguageViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<MainRepository> repositoryProvider,
      Provider<PrefsSource> prefsSourceProvider) {
    return new ChooseLanguageViewModel_Factory(applicationProvider, repositoryProvider, prefsSourceProvider);
  }

  // Takes values that are already resolved, so a caller holding plain instances can build the view
  // model without wrapping them in providers.
  public static ChooseLanguageViewModel newInstance(Application application,
      MainRepository repository, PrefsSource prefsSource) {
    return new ChooseLanguageViewModel(application, repository, prefsSource);
  }
}
