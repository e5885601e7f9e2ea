/*
 * Dagger factory that builds an AddCookiesInterceptor from a PrefsSource obtained through a
 * provider supplied at construction. create() is equivalent to the constructor. newInstance()
 * bypasses the provider for callers that already hold a PrefsSource.
 */
package com.dradarex.android.data.network.interceptors;

import com.tordanor.fastadd.data.prefs.PrefsSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class AddCookiesInterceptor_Factory implements Factory<AddCookiesInterceptor> {
  public final Provider<PrefsSource> prefsSourceProvider;

  public AddCookiesInterceptor_Factory(Provider<PrefsSource> prefsSourceProvider) {
    this.prefsSourceProvider = prefsSourceProvider;
  }

  // Asks the provider for a PrefsSource on every call and wraps it in a new interceptor. The
  // singleton scope recorded in the metadata is not enforced here.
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
