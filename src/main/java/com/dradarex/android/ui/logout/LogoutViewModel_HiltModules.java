/*
 * Registers LogoutViewModel with Hilt: one module adds its class-name key to the key set, and
 * another binds the view model into the map keyed by that same string.
 */
package com.dradarex.android.ui.logout;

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
    topLevelClass = LogoutViewModel.class
)
public final class LogoutViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey in BindsModule, since the key set and the map are looked up by
      // this name.
      return "com.dradarex.android.ui.logout.LogoutViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Exposes LogoutViewModel as a ViewModel in the map under its class name, in the view model
     * component.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dradarex.android.ui.logout.LogoutViewModel")
    public abstract ViewModel binds(LogoutViewModel vm);
  }
}
