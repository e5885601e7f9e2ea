/*
 * Builds a FastAddViewModel for Dagger from a network service and a prefs source. Each get() pulls
 * both from their providers, so it returns a new view model every time.
 */
package com.tordanor.fastadd.ui.view_model;

import com.tordanor.fastadd.data.network.FastAddNetworkService;
import com.tordanor.fastadd.data.prefs.PrefsSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FastAddViewModel_Factory implements Factory<FastAddViewModel> {
  public final Provider<FastAddNetworkService> networkServiceProvider;

  public final Provider<PrefsSource> prefsSourceProvider;

  public FastAddViewModel_Factory(Provider<FastAddNetworkService> networkServiceProvider,
      Provider<PrefsSource> prefsSourceProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.prefsSourceProvider = prefsSourceProvider;
  }

  @Override
  public FastAddViewModel get() {
    // The providers are read in constructor-argument order: network service first, then prefs
    // source.
    return newInstance(networkServiceProvider.get(), prefsSourceProvider.get());
  }

  public static FastAddViewModel_Factory create(
      Provider<FastAddNetworkService> networkServiceProvider,
      Provider<PrefsSource> prefsSourceProvider) {
    return new FastAddViewModel_Factory(networkServiceProvider, prefsSourceProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model directly, without going
   * through a factory.
   */
  public static FastAddViewModel newInstance(FastAddNetworkService networkService,
      PrefsSource prefsSource) {
    return new FastAddViewModel(networkService, prefsSource);
  }
}
