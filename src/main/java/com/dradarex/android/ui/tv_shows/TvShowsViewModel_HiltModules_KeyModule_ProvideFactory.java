/*
 * Adapts KeyModule.provide to Dagger's Factory interface: get() delegates to the static provide(),
 * which returns the fixed class-name key after the null check. The factory keeps no state, so a
 * single instance can serve every caller.
 */
package com.dradarex.android.ui.tv_shows;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import seasons.TvShowsKeyFactoryHolder;

/**
 * Factory for the TvShowsViewModel key string in the Hilt view model key set.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TvShowsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  /**
   * Returns the same string on every call, since provide() reads no input.
   */
  @Override
  public String get() {
    return provide();
  }

  public static TvShowsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns a shared holder instance instead of a new factory each call.
    return TvShowsKeyFactoryHolder.INSTANCE;
  }

  public static String provide() {
    // Fails if the key provider returns null.
    return Preconditions.checkNotNullFromProvides(TvShowsViewModel_HiltModules.KeyModule.provide());
  }
}
