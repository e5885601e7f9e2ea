/*
 * Registers PutDataViewModel with Hilt's view model lookup through two modules using one
 * class-name string. BindsModule maps that key to the view model in ViewModelComponent. KeyModule
 * adds the same key to the HiltViewModelMap key set in ActivityRetainedComponent. The set marks
 * which names Hilt handles and the map supplies the instance, so the strings must match.
 */
package com.dradarex.android.ui.base;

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
    topLevelClass = PutDataViewModel.class
)
public final class PutDataViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.dradarex.android.ui.base.PutDataViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PutDataViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * This is static and takes no inputs, so no module instance is required. It returns the
     * literal used as the map key above.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dradarex.android.ui.base.PutDataViewModel";
    }
  }
}
