/*
 * Registers EpgViewModel with Hilt's view model lookup in two parts. BindsModule puts the instance
 * into a string-keyed map in the view model component. KeyModule adds the same key to a set in the
 * activity-retained component.
 */
package com.dradarex.android.ui.player.epg;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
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
    topLevelClass = EpgViewModel.class
)
public final class EpgViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    /**
     * This map key must equal the string returned by KeyModule.provide, because the key set and
     * the map are matched on that exact text.
     */
    @Binds
    @IntoMap
    @StringKey("com.dradarex.android.ui.player.epg.EpgViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(EpgViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dradarex.android.ui.player.epg.EpgViewModel";
    }
  }
}
