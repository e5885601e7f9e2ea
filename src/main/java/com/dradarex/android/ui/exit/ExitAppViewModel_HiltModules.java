/*
 * Registers ExitAppViewModel with Hilt under its fully qualified class name, in two places that
 * must agree. BindsModule adds the view model to the view model map in ViewModelComponent.
 * KeyModule adds the same name to the key set in ActivityRetainedComponent.
 */
package com.dradarex.android.ui.exit;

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
    topLevelClass = ExitAppViewModel.class
)
public final class ExitAppViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * This map key and the string in KeyModule.provide must be the same text, so renaming the
     * class or package means updating both.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dradarex.android.ui.exit.ExitAppViewModel")
    public abstract ViewModel binds(ExitAppViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dradarex.android.ui.exit.ExitAppViewModel";
    }
  }
}
