/*
 * Supplies SharedPreferences to Dagger by taking a Context from its provider, marked by the
 * metadata as the application context, and passing it to PrefsModule.providePrefs.
 */
package com.tordanor.fastadd.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PrefsModule_ProvidePrefsFactory implements Factory<SharedPreferences> {
  public final PrefsModule module;

  public final Provider<Context> contextProvider;

  public PrefsModule_ProvidePrefsFactory(PrefsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Nothing is cached here, so every call fetches the Context again and asks the module for
    // preferences anew.
    return providePrefs(module, contextProvider.get());
  }

  public static PrefsModule_ProvidePrefsFactory create(PrefsModule module,
      Provider<Context> contextProvider) {
    return new PrefsModule_ProvidePrefsFactory(module, contextProvider);
  }

  public static SharedPreferences providePrefs(PrefsModule instance, Context context) {
    // Throws if the module returns null, because a provides method may not yield null.
    return Preconditions.checkNotNullFromProvides(instance.providePrefs(context));
  }
}
