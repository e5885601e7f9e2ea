/*
 * Registers DetailsViewModel with Hilt's ViewModel support in two halves. BindsModule puts it into
 * the string-keyed ViewModel map of the ViewModel component. KeyModule adds the same class-name
 * string to the key set of the activity-retained component.
 */
package com.dradarex.android.ui.details;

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
    topLevelClass = DetailsViewModel.class
)
public final class DetailsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.dradarex.android.ui.details.DetailsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DetailsViewModel vm);
  }

  /**
   * The string returned by provide must stay identical to the StringKey on binds, because the key
   * set entry and the map entry are matched by that name.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dradarex.android.ui.details.DetailsViewModel";
    }
  }
}
