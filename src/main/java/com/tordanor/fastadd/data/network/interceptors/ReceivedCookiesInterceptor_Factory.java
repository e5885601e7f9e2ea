/*
 * Supplies ReceivedCookiesInterceptor objects: get takes the current PrefsSource from the provider
 * and constructs the interceptor with it via newInstance.
 */
package com.tordanor.fastadd.data.network.interceptors;

import com.tordanor.fastadd.data.prefs.PrefsSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton-scoped binding; this factory still constructs a new interceptor on every get, leaving
 * single-instance reuse to the component's caching wrapper.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReceivedCookiesInterceptor_Factory implements Factory<ReceivedCookiesInterceptor> {
  public final Provider<PrefsSource> prefsSourceProvider;

  public ReceivedCookiesInterceptor_Factory(Provider<PrefsSource> prefsSourceProvider) {
    this.prefsSourceProvider = prefsSourceProvider;
  }

  @Override
  public ReceivedCookiesInterceptor get() {
    return newInstance(prefsSourceProvider.get());
  }

  public static ReceivedCookiesInterceptor_Factory create(Provider<PrefsSource> prefsSourceProvider) {
    return new ReceivedCookiesInterceptor_Factory(prefsSourceProvider);
  }

  // Builds an interceptor straight from a given PrefsSource, without touching any provider.
  public static ReceivedCookiesInterceptor newInstance(PrefsSource prefsSource) {
    return new ReceivedCookiesInterceptor(prefsSource);
  }
}
