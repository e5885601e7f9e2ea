/*
 * Registers LiveViewModel with Hilt's ViewModel lookup in two halves keyed by the same fully
 * qualified class name. BindsModule, in the ViewModel component, puts the injected LiveViewModel
 * into the ViewModel map under that key; KeyModule, in the activity-retained component, adds the
 * same string to the key set.
 */
package com.dradarex.android.ui.live;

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
    topLevelClass = LiveViewModel.class
)
public final class LiveViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dradarex.android.ui.live.LiveViewModel")
    public abstract ViewModel binds(LiveViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on binds above; changing one without the other leaves a key in
      // the set with no matching map entry.
      return "com.dradarex.android.ui.live.LiveViewModel";
    }
  }
}
