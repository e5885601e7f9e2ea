/*
 * Supplies the CoroutineDispatcher bound under the Dispatcher qualifier for I/O work through
 * DispatchersModule.ioDispatcher(). The binding is unscoped, and each get() call goes back to the
 * module instead of keeping a result.
 */
package com.dradarex.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.dradarex.android.di.Dispatcher")
@DaggerGenerated
public final class DispatchersModule_IoDispatcherFactory implements Factory<CoroutineDispatcher> {
  public final DispatchersModule module;

  public DispatchersModule_IoDispatcherFactory(DispatchersModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return ioDispatcher(module);
  }

  public static DispatchersModule_IoDispatcherFactory create(DispatchersModule module) {
    return new DispatchersModule_IoDispatcherFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException here rather than a null dispatcher
   * handed to injected code.
   */
  public static CoroutineDispatcher ioDispatcher(DispatchersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.ioDispatcher());
  }
}
