/*
 * Builds QrCodeViewModel instances for Dagger from providers of the Application, MainRepository
 * and PrefsSource. get() resolves the three providers on every call and passes them to the static
 * newInstance, which calls the constructor directly.
 */
package com.dradarex.android.ui.qr_code;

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
public final class QrCodeViewModel_Factory implements Factory<QrCodeViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<MainRepository> repositoryProvider;

  public final Provider<PrefsSource> prefsSourceProvider;

  public QrCodeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> repositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.prefsSourceProvider = prefsSourceProvider;
  }

  @Override
  public QrCodeViewModel get() {
    // Each call yields a new view model; whether the repository and prefs are shared depends on
    // the providers' own scoping.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), prefsSourceProvider.get());
  }

  public static QrCodeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> repositoryProvider, Provider<PrefsSource> prefsSourceProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new QrCodeViewModel_Factory(applicationProvider, repositoryProvider, prefsSourceProvider);
  }

  /**
   * Parameters are passed straight to the constructor, so their order must match QrCodeViewModel's
   * constructor.
   */
  public static QrCodeViewModel newInstance(Application application, MainRepository repository,
      PrefsSource prefsSource) {
    return new QrCodeViewModel(application, repository, prefsSource);
  }
}
