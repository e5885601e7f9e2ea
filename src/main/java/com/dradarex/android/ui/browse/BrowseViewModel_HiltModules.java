/*
 * Registers BrowseViewModel with Hilt's view model support through two modules. One binds the
 * instance into a string-keyed map in the view model component; the other adds the same key string
 * to a key set in the activity-retained component.
 */
package com.dradarex.android.ui.browse;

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
    topLevelClass = BrowseViewModel.class
)
public final class BrowseViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.dradarex.android.ui.browse.BrowseViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BrowseViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on binds exactly, since the key set and the map are matched by
      // the same string.
      return "com.dradarex.android.ui.browse.BrowseViewModel";
    }
  }
}
