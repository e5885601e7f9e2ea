/*
 * Supplies AddCookiesInterceptor objects by taking the PrefsSource from its provider and passing
 * it to the interceptor constructor through newInstance.
 */
package com.tordanor.fastadd.data.network.interceptors;

import com.tordanor.fastadd.data.prefs.PrefsSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope marker asks the component to keep one interceptor, but get itself does not
 * cache, so that reuse depends on the wrapper the component puts around this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddCookiesInterceptor_Factory implements Factory<AddCookiesInterceptor> {
  public final Provider<PrefsSource> prefsSourceProvider;

  public AddCookiesInterceptor_Factory(Provider<PrefsSource> prefsSourceProvider) {
    this.prefsSourceProvider = prefsSourceProvider;
  }

  @Override
  public AddCookiesInterceptor get() {
    return newInstance(prefsSourceProvider.get());
  }

  public static AddCookiesInterceptor_Factory create(Provider<PrefsSource> prefsSourceProvider) {
    return new AddCookiesInterceptor_Factory(prefsSourceProvider);
  }

  public static AddCookiesInterceptor newInstance(PrefsSource prefsSource) {
    return new AddCookiesInterceptor(prefsSource);
  }
}
