/*
 * Dagger factory that builds an AddPrimaryLangInterceptor from a PrefsSource obtained through a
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
public final class AddPrimaryLangInterceptor_Factory implements Factory<AddPrimaryLangInterceptor> {
  public final Provider<PrefsSource> prefsSourceProvider;

  public AddPrimaryLangInterceptor_Factory(Provider<PrefsSource> prefsSourceProvider) {
    this.prefsSourceProvider = prefsSourceProvider;
  }

  // Asks the provider for a PrefsSource on every call and wraps it in a new interceptor. The
  // singleton scope recorded in the metadata is not enforced by this factory.
  @Override
  public AddPrimaryLangInterceptor get() {
    return newInstance(prefsSourceProvider.get());
  }

  public static AddPrimaryLangInterceptor_Factory create(
      Provider<PrefsSource> prefsSourceProvider) {
    return new AddPrimaryLangInterceptor_Factory(prefsSourceProvider);
  }

  public static AddPrimaryLangInterceptor newInstance(PrefsSource prefsSource) {
    return new AddPrimaryLangInterceptor(prefsSource);
  }
}
