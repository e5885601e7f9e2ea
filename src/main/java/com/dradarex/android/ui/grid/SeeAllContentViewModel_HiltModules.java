/*
 * Registers SeeAllContentViewModel with Hilt's view-model lookup in two parts. BindsModule puts
 * the view model into a string-keyed map inside the view-model scope. KeyModule adds the same
 * string to a key set in the activity-retained scope.
 */
package com.dradarex.android.ui.grid;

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

@OriginatingElement(
    topLevelClass = SeeAllContentViewModel.class
)
public final class SeeAllContentViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The map key is the view model's full class name and matches the string KeyModule.provide()
     * returns, so the key set and the map name the same entry.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dradarex.android.ui.grid.SeeAllContentViewModel")
    public abstract ViewModel binds(SeeAllContentViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Contributes one string to the set marked with the KeySet qualifier; other view models add
     * their own names to that set.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dradarex.android.ui.grid.SeeAllContentViewModel";
    }
  }
}
