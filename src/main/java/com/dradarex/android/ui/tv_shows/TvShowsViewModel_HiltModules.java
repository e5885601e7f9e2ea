/*
 * Two modules in different components cooperate through one string: KeyModule, in the
 * activity-retained component, adds the class name to the key set, and BindsModule, in the
 * view-model component, files the view model under that name in the view-model map, so a lookup by
 * that key finds it.
 */
package com.dradarex.android.ui.tv_shows;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers TvShowsViewModel with Hilt: its key in a set and its binding in a map.
 */
@OriginatingElement(
    topLevelClass = TvShowsViewModel.class
)
public final class TvShowsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The key string must equal the map key in BindsModule, or the view model cannot be looked up.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dradarex.android.ui.tv_shows.TvShowsViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Map key is the fully qualified class name and must match the string returned by KeyModule.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dradarex.android.ui.tv_shows.TvShowsViewModel")
    public abstract ViewModel binds(TvShowsViewModel vm);
  }
}
