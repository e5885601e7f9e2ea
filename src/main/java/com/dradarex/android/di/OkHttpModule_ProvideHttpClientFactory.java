/*
 * Builds the application's OkHttpClient. It pulls four interceptors and the application Context
 * from their providers and passes them in a fixed order to OkHttpModule.provideHttpClient. The
 * graph obtains the factory through create() and calls get() when a client is needed. The
 * Singleton scope in ScopeMetadata is applied by whatever wraps this factory, not here, so this
 * class itself never caches a client. The static provideHttpClient lets a caller build a client
 * from ready-made arguments without any providers.
 */
package com.dradarex.android.di;

import android.content.Context;

import com.dradarex.android.data.network.interceptors.AddCookiesInterceptor;
import com.dradarex.android.data.network.interceptors.AddPrimaryLangInterceptor;
import com.dradarex.android.data.network.interceptors.CustomHeaderInterceptor;
import com.dradarex.android.data.network.interceptors.ReceivedCookiesInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class OkHttpModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  public final OkHttpModule module;

  /**
   * Providers are held instead of values, so each interceptor is resolved only when get() runs,
   * not when the factory is constructed.
   */
  public final Provider<CustomHeaderInterceptor> customHeaderInterceptorProvider;

  public final Provider<AddCookiesInterceptor> addCookiesInterceptorProvider;

  public final Provider<AddPrimaryLangInterceptor> addPrimaryLangInterceptorProvider;

  public final Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider;

  /**
   * Per QualifierMetadata this is the application context, which is tied to the process rather
   * than to any single activity.
   */
  public final Provider<Context> contextProvider;

  public OkHttpModule_ProvideHttpClientFactory(OkHttpModule module,
      Provider<CustomHeaderInterceptor> customHeaderInterceptorProvider,
      Provider<AddCookiesInterceptor> addCookiesInterceptorProvider,
      Provider<AddPrimaryLangInterceptor> addPrimaryLangInterceptorProvider,
      Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.customHeaderInterceptorProvider = customHeaderInterceptorProvider;
    this.addCookiesInterceptorProvider = addCookiesInterceptorProvider;
    this.addPrimaryLangInterceptorProvider = addPrimaryLangInterceptorProvider;
    this.receivedCookiesInterceptorProvider = receivedCookiesInterceptorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call resolves all five providers again and asks the module for a new client. The
    // argument order mirrors the parameter list of the module method.
    return provideHttpClient(module, customHeaderInterceptorProvider.get(), addCookiesInterceptorProvider.get(), addPrimaryLangInterceptorProvider.get(), receivedCookiesInterceptorProvider.get(), contextProvider.get());
  }

  /**
   * This matches the constructor. It is the entry point the graph uses, and the parameters keep
   * the same order as the fields.
   */
  public static OkHttpModule_ProvideHttpClientFactory create(OkHttpModule module,
      Provider<CustomHeaderInterceptor> customHeaderInterceptorProvider,
      Provider<AddCookiesInterceptor> addCookiesInterceptorProvider,
      Provider<AddPrimaryLangInterceptor> addPrimaryLangInterceptorProvider,
      Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider,
      Provider<Context> contextProvider) {
    return new OkHttpModule_ProvideHttpClientFactory(module, customHeaderInterceptorProvider, addCookiesInterceptorProvider, addPrimaryLangInterceptorProvider, receivedCookiesInterceptorProvider, contextProvider);
  }

  public static OkHttpClient provideHttpClient(OkHttpModule instance,
      CustomHeaderInterceptor customHeaderInterceptor,
      AddCookiesInterceptor addCookiesInterceptor,
      AddPrimaryLangInterceptor addPrimaryLangInterceptor,
      ReceivedCookiesInterceptor receivedCookiesInterceptor, Context context) {
    // A null from the module surfaces here as NullPointerException instead of a null client
    // reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(customHeaderInterceptor, addCookiesInterceptor, addPrimaryLangInterceptor, receivedCookiesInterceptor, context));
  }
}
