/*
 * Supplies CustomHeaderInterceptor objects, each built through newInstance from the Context its
 * provider returns.
 */
package com.tordanor.fastadd.data.network.interceptors;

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
    "rawtypes"
})
public final class CustomHeaderInterceptor_Factory implements Factory<CustomHeaderInterceptor> {
  public final Provider<Context> contextProvider;

  public CustomHeaderInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomHeaderInterceptor get() {
    // get does not cache; one shared interceptor per component relies on the component applying
    // the Singleton scope declared above.
    return newInstance(contextProvider.get());
  }

  public static CustomHeaderInterceptor_Factory create(Provider<Context> contextProvider) {
    return new CustomHeaderInterceptor_Factory(contextProvider);
  }

  public static CustomHeaderInterceptor newInstance(Context context) {
    return new CustomHeaderInterceptor(context);
  }
}
