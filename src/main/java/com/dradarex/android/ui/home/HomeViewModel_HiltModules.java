/*
 * Makes HomeViewModel available to Hilt's view-model lookup. BindsModule maps the class-name key
 * to the view model in the view-model scope, and KeyModule adds the same name to the key set in
 * the activity-retained scope.
 */
package com.dradarex.android.ui.home;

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
    topLevelClass = HomeViewModel.class
)
public final class HomeViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds the concrete view model as a ViewModel under its class-name key; the key must equal
     * the string KeyModule returns.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dradarex.android.ui.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Adds this view model's name to the shared key set marked with the KeySet qualifier.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dradarex.android.ui.home.HomeViewModel";
    }
  }
}
