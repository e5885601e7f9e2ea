/*
 * Registers KeyboardViewModel with Hilt's view model lookup in two halves: KeyModule adds the
 * class name to a key set in the activity-retained component, and BindsModule maps the same name
 * to the view model in the view model component.
 */
package com.dradarex.android.ui.keyboard;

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
    topLevelClass = KeyboardViewModel.class
)
public final class KeyboardViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must equal the StringKey on binds below; if they differ, the key set and the
      // map no longer refer to the same view model.
      String key = "com.dradarex.android.ui.keyboard.KeyboardViewModel";
      return key;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.dradarex.android.ui.keyboard.KeyboardViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(KeyboardViewModel vm);
  }
}
