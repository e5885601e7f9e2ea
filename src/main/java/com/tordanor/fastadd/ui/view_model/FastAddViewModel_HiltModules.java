/*
 * Registers FastAddViewModel with Hilt's view-model lookup. KeyModule adds the class's fully
 * qualified name to the key set in the activity-retained component, and BindsModule maps that same
 * string to the view model in the view-model component.
 */
package com.tordanor.fastadd.ui.view_model;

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
    topLevelClass = FastAddViewModel.class
)
public final class FastAddViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must match the StringKey in BindsModule exactly, or the key set and the map entry
      // would not line up.
      return "com.tordanor.fastadd.ui.view_model.FastAddViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.tordanor.fastadd.ui.view_model.FastAddViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FastAddViewModel vm);
  }
}
