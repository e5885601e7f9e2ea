/*
 * Registers RecommendsViewModel with Hilt's ViewModel lookup in two places that use the same
 * class-name string. The view model itself goes into a map in ViewModelComponent, and the key
 * alone goes into a set in ActivityRetainedComponent.
 */
package com.dradarex.android.ui.recommended;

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
    topLevelClass = RecommendsViewModel.class
)
public final class RecommendsViewModel_HiltModules {

  @dagger.Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {

    @Binds
    @IntoMap
    @StringKey("com.dradarex.android.ui.recommended.RecommendsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RecommendsViewModel vm);
  }

  @dagger.Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the map key in BindsModule exactly; renaming or moving the class means changing
      // both strings.
      return "com.dradarex.android.ui.recommended.RecommendsViewModel";
    }
  }
}
