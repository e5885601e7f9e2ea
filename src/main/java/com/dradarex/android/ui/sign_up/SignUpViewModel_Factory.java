/*
 * Builds SignUpViewModel instances for Dagger from three providers: an Application, a
 * MainRepository and a PrefsSource. create only stores the providers, and nothing is resolved
 * until get. Each get then reads all three and builds a new view model through newInstance.
 */
package com.dradarex.android.ui.sign_up;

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
public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<MainRepository> repositoryProvider;

  public final Provider<PrefsSource> prefsSourceProvider;

  public SignUpViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> repositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.prefsSourceProvider = prefsSourceProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Each provider is read anew on every call, so whether the repository or prefs object is
    // shared depends on that provider's own scoping.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), prefsSourceProvider.get());
  }

  public static SignUpViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> repositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    return new SignUpViewModel_Factory(applicationProvider, repositoryProvider, prefsSourceProvider);
  }

  public static SignUpViewModel newInstance(Application application, MainRepository repository,
      PrefsSource prefsSource) {
    // Lets a caller that already holds the three values build a view model without any providers.
    return new SignUpViewModel(application, repository, prefsSource);
  }
}
