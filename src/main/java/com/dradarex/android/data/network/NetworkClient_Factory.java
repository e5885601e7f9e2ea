/*
 * Dagger factory that builds a NetworkClient from an OkHttpClient and a coroutine dispatcher, both
 * drawn from providers supplied at construction. The metadata records a singleton scope and a
 * Dispatcher qualifier on a dependency, but this class itself stores no built instance.
 */
package com.dradarex.android.data.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.dradarex.android.di.Dispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class NetworkClient_Factory implements Factory<NetworkClient> {
  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public NetworkClient_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  // Calls both providers on every invocation and returns a new NetworkClient each time. Any
  // single-instance behaviour must come from whatever wraps this factory.
  @Override
  public NetworkClient get() {
    return newInstance(okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static NetworkClient_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new NetworkClient_Factory(okHttpClientProvider, dispatcherProvider);
  }

  // Builds a client directly from values the caller already holds, bypassing the providers.
  public static NetworkClient newInstance(OkHttpClient okHttpClient,
      CoroutineDispatcher dispatcher) {
    return new NetworkClient(okHttpClient, dispatcher);
  }
}
