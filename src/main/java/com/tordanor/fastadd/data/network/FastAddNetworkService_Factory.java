/*
 * Supplies FastAddNetworkService instances to the Dagger graph, built from four interceptors:
 * received-cookies, custom-header, add-cookies and primary-language. create stores one provider
 * per interceptor. get pulls a value from each provider in that fixed order and passes them to
 * newInstance, which calls the service constructor directly. The factory keeps no instance of its
 * own, so every get call constructs a new service; whether the interceptors are shared is decided
 * by their providers.
 */
package com.tordanor.fastadd.data.network;

import com.tordanor.fastadd.data.network.interceptors.AddCookiesInterceptor;
import com.tordanor.fastadd.data.network.interceptors.AddPrimaryLangInterceptor;
import com.tordanor.fastadd.data.network.interceptors.CustomHeaderInterceptor;
import com.tordanor.fastadd.data.network.interceptors.ReceivedCookiesInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * An empty scope marker means the service binding is unscoped, so the graph does not reuse one
 * service across injections.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FastAddNetworkService_Factory implements Factory<FastAddNetworkService> {
  // Held for the factory's lifetime and queried afresh on every get call.
  public final Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider;

  public final Provider<CustomHeaderInterceptor> customHeaderInterceptorProvider;

  public final Provider<AddCookiesInterceptor> addCookiesInterceptorProvider;

  public final Provider<AddPrimaryLangInterceptor> addPrimaryLangInterceptorProvider;

  public FastAddNetworkService_Factory(
      Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider,
      Provider<CustomHeaderInterceptor> customHeaderInterceptorProvider,
      Provider<AddCookiesInterceptor> addCookiesInterceptorProvider,
      Provider<AddPrimaryLangInterceptor> addPrimaryLangInterceptorProvider) {
    this.receivedCookiesInterceptorProvider = receivedCookiesInterceptorProvider;
    this.customHeaderInterceptorProvider = customHeaderInterceptorProvider;
    this.addCookiesInterceptorProvider = addCookiesInterceptorProvider;
    this.addPrimaryLangInterceptorProvider = addPrimaryLangInterceptorProvider;
  }

  @Override
  public FastAddNetworkService get() {
    // Providers are queried left to right; if one throws, the later ones are not called and no
    // service is built.
    return newInstance(receivedCookiesInterceptorProvider.get(), customHeaderInterceptorProvider.get(), addCookiesInterceptorProvider.get(), addPrimaryLangInterceptorProvider.get());
  }

  public static FastAddNetworkService_Factory create(
      Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider,
      Provider<CustomHeaderInterceptor> customHeaderInterceptorProvider,
      Provider<AddCookiesInterceptor> addCookiesInterceptorProvider,
      Provider<AddPrimaryLangInterceptor> addPrimaryLangInterceptorProvider) {
    return new FastAddNetworkService_Factory(receivedCookiesInterceptorProvider, customHeaderInterceptorProvider, addCookiesInterceptorProvider, addPrimaryLangInterceptorProvider);
  }

  // Bypasses the providers entirely, so a caller that already holds the interceptors can build a
  // service; the arguments pass through unchecked.
  public static FastAddNetworkService newInstance(
      ReceivedCookiesInterceptor receivedCookiesInterceptor,
      CustomHeaderInterceptor customHeaderInterceptor, AddCookiesInterceptor addCookiesInterceptor,
      AddPrimaryLangInterceptor addPrimaryLangInterceptor) {
    return new FastAddNetworkService(receivedCookiesInterceptor, customHeaderInterceptor, addCookiesInterceptor, addPrimaryLangInterceptor);
  }
}
