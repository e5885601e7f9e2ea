/*
 * Dagger factory that builds a CustomHeaderInterceptor from a Context obtained through a provider
 * supplied at construction. The qualifier metadata marks that dependency with the
 * ApplicationContext qualifier. newInstance() bypasses the provider for callers that already hold
 * a Context.
 */
package com.dradarex.android.data.network.interceptors;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class CustomHeaderInterceptor_Factory implements Factory<CustomHeaderInterceptor> {
  public final Provider<Context> contextProvider;

  public CustomHeaderInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // Asks the provider for a Context on every call and wraps it in a new interceptor. The singleton
  // scope recorded in the metadata is not enforced by this factory.
  @Override
  public CustomHeaderInterceptor get() {
    return newInstance(contextProvider.get());
  }

  public static CustomHeaderInterceptor_Factory create(Provider<Context> contextProvider) {
    return new CustomHeaderInterceptor_Factory(contextProvider);
  }

  public static CustomHeaderInterceptor newInstance(Context context) {
    return new CustomHeaderInterceptor(context);
  }
}
