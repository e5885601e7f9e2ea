/*
 * Registers ProfileViewModel with Hilt in two parts. BindsModule puts it into the view model map,
 * keyed by its class name, inside the view model component. KeyModule adds the same name to the
 * key set in the activity-retained component.
 */
package com.dradarex.android.ui.logout.profile;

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

// GENERATED CODE - DO NOT MODIFY BY HAND
@OriginatingElement(
    topLevelClass = ProfileViewModel.class
)
public final class ProfileViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    /**
     * This key must stay identical to the string KeyModule returns; otherwise the map entry and
     * the key-set entry no longer match.
     */
    @Binds
    @IntoMap
    @StringKey("com.dradarex.android.ui.logout.profile.ProfileViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dradarex.android.ui.logout.profile.ProfileViewModel";
    }
  }
}
