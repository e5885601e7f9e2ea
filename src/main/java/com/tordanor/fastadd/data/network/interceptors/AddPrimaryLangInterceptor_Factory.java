/*
 * Supplies AddPrimaryLangInterceptor objects: get reads a PrefsSource from the stored provider and
 * hands it to newInstance, which calls the constructor.
 */
package com.tordanor.fastadd.data.network.interceptors;

import com.tordanor.fastadd.data.prefs.PrefsSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Marked Singleton-scoped, yet get builds a new interceptor on each call; keeping a single shared
 * instance is up to the component holding this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddPrimaryLangInterceptor_Factory implements Factory<AddPrimaryLangInterceptor> {
  public final Provider<PrefsSource> prefsSourceProvider;

  public AddPrimaryLangInterceptor_Factory(Provider<PrefsSource> prefsSourceProvider) {
    this.prefsSourceProvider = prefsSourceProvider;
  }

  @Override
  public AddPrimaryLangInterceptor get() {
    return newInstance(prefsSourceProvider.get());
  }

  public static AddPrimaryLangInterceptor_Factory create(
      Provider<PrefsSource> prefsSourceProvider) {
    return new AddPrimaryLangInterceptor_Factory(prefsSourceProvider);
  }

  // Static path that skips the provider, for callers that already hold a PrefsSource.
  public static AddPrimaryLangInterceptor newInstance(PrefsSource prefsSource) {
    return new AddPrimaryLangInterceptor(prefsSource);
  }
}
