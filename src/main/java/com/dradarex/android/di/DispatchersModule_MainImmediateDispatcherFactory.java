/*
 * Supplies the immediate variant of the main CoroutineDispatcher, bound under the Dispatcher
 * qualifier, through DispatchersModule.mainImmediateDispatcher(). Like the other dispatcher
 * factories, it is unscoped and fetches from the module on each get() call.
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
public final class DispatchersModule_MainImmediateDispatcherFactory implements Factory<CoroutineDispatcher> {
  public final DispatchersModule module;

  public DispatchersModule_MainImmediateDispatcherFactory(DispatchersModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return mainImmediateDispatcher(module);
  }

  public static DispatchersModule_MainImmediateDispatcherFactory create(DispatchersModule module) {
    return new DispatchersModule_MainImmediateDispatcherFactory(module);
  }

  /**
   * The null check turns a module that returns null into an immediate NullPointerException, rather
   * than a failure later when a coroutine is launched on it.
   */
  public static CoroutineDispatcher mainImmediateDispatcher(DispatchersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.mainImmediateDispatcher());
  }
}
