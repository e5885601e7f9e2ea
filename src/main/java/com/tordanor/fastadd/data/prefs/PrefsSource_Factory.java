/*
 * Supplies PrefsSource objects wrapping the SharedPreferences that its provider returns, via
 * newInstance.
 */
package com.tordanor.fastadd.data.prefs;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is declared, so each injection of PrefsSource can get a separate wrapper, though all of
 * them wrap the same SharedPreferences if that provider shares one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrefsSource_Factory implements Factory<PrefsSource> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public PrefsSource_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PrefsSource get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static PrefsSource_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PrefsSource_Factory(sharedPreferencesProvider);
  }

  // Direct construction path; the SharedPreferences argument is passed on unchecked.
  public static PrefsSource newInstance(SharedPreferences sharedPreferences) {
    return new PrefsSource(sharedPreferences);
  }
}
