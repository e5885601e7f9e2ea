/*
 * Application-wide component that stores four module instances and eleven lazily created, memoized
 * providers, and starts the retained and service component chains. Each provider is a
 * SwitchingProvider given this component and a distinct integer, wrapped by DoubleCheck so its
 * value is built on the first get() and reused after that. Prefs-backed objects are not cached
 * here: createPrefsSource builds a new instance on every call from the application context and the
 * prefs module.
 */
package com.dradarex.android;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.collect.ImmutableSet;
import com.tordanor.fastadd.data.prefs.PrefsSource;
import com.tordanor.fastadd.di.PrefsModule;
import com.tordanor.fastadd.di.PrefsModule_ProvidePrefsFactory;
import com.dradarex.android.di.DispatchersModule;
import com.dradarex.android.di.OkHttpModule;

import di.factories.SwitchingProvider;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import java.util.Set;

import javax.inject.Provider;

public final class SingletonCImpl extends App_HiltComponents.SingletonC {
  public final OkHttpModule okHttpModule;

  public final PrefsModule prefsModule;

  public final DispatchersModule dispatchersModule;

  public final ApplicationContextModule applicationContextModule;

  public final SingletonCImpl singletonCImpl = this;

  /**
   * Raw Provider fields: get() returns Object, so callers must cast the result to the expected
   * type.
   */
  public Provider mainRepositoryProvider;

  public Provider networkClientProvider;

  public Provider okHttpClientProvider;

  public Provider customHeaderInterceptorProvider;

  public Provider addCookiesInterceptorProvider;

  public Provider addPrimaryLangInterceptorProvider;

  public Provider receivedCookiesInterceptorProvider;

  public Provider receivedCookiesInterceptorProvider2;

  public Provider customHeaderInterceptorProvider2;

  public Provider addCookiesInterceptorProvider2;

  public Provider addPrimaryLangInterceptorProvider2;

  /**
   * Modules are stored first. The providers are only wrapped here and not invoked, so no binding
   * is created while the constructor runs.
   */
  public SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
      DispatchersModule dispatchersModuleParam, OkHttpModule okHttpModuleParam,
      PrefsModule prefsModuleParam) {
    this.okHttpModule = okHttpModuleParam;
    this.prefsModule = prefsModuleParam;
    this.dispatchersModule = dispatchersModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    // Providers are created in the order 3, 4, 5, 6, 2, 1, 0 and then 7 to 10. Because DoubleCheck
    // defers the work to get(), this order only decides when each wrapper object exists, not when
    // its value is built.
    this.customHeaderInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(this, 3));
    this.addCookiesInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(this, 4));
    this.addPrimaryLangInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(this, 5));
    this.receivedCookiesInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(this, 6));
    this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider(this, 2));
    this.networkClientProvider = DoubleCheck.provider(new SwitchingProvider(this, 1));
    this.mainRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 0));
    this.receivedCookiesInterceptorProvider2 = DoubleCheck.provider(new SwitchingProvider(this, 7));
    this.customHeaderInterceptorProvider2 = DoubleCheck.provider(new SwitchingProvider(this, 8));
    this.addCookiesInterceptorProvider2 = DoubleCheck.provider(new SwitchingProvider(this, 9));
    this.addPrimaryLangInterceptorProvider2 = DoubleCheck.provider(new SwitchingProvider(this, 10));
  }

  public static PrefsSource createPrefsSource(SingletonCImpl singletonCImpl) {
    // The context comes from the application context module, and the SharedPreferences come from
    // the prefs module using that context.
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
    SharedPreferences preferences = PrefsModule_ProvidePrefsFactory.providePrefs(singletonCImpl.prefsModule, context);
    // A new PrefsSource is created on every call, so code that needs one shared instance must keep
    // the returned reference.
    return new PrefsSource(preferences);
  }

  @Override
  public void injectApp(App app) {
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // New builder on each call; every retained component it builds shares this singleton
    // component.
    return new ActivityRetainedComponentBuilderImpl(singletonCImpl);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilderImpl(singletonCImpl);
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // Returns an empty set on every call, so this component contributes no entries to that set.
    return ImmutableSet.<Boolean>of();
  }
}
