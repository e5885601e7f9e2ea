/*
 * Creates PutDataViewModel instances from a single dependency, the application Context named in
 * QualifierMetadata. create() wraps the context provider. Each get() resolves it at that moment
 * and passes it to newInstance, which calls the constructor. No instance is retained, so each
 * get() returns a new view model.
 */
package com.dradarex.android.ui.base;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PutDataViewModel_Factory implements Factory<PutDataViewModel> {
  public final Provider<Context> contextProvider;

  public PutDataViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PutDataViewModel get() {
    // The context is fetched anew on every call rather than captured when the factory is built.
    return newInstance(contextProvider.get());
  }

  public static PutDataViewModel_Factory create(Provider<Context> contextProvider) {
    return new PutDataViewModel_Factory(contextProvider);
  }

  /**
   * This is static so callers with a Context in hand can build the view model without a provider.
   * The argument is not null-checked here.
   */
  public static PutDataViewModel newInstance(Context context) {
    return new PutDataViewModel(context);
  }
}
