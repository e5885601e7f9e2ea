/*
 * Registers CreatorViewModel with Hilt's view-model lookup, keyed by its fully qualified class
 * name as a string. BindsModule, in ViewModelComponent, puts the instance into the
 * HiltViewModelMap. KeyModule, in ActivityRetainedComponent, adds the same string to the key set.
 */
package com.dradarex.android.ui.creator;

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
    topLevelClass = CreatorViewModel.class
)
public final class CreatorViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dradarex.android.ui.creator.CreatorViewModel")
    public abstract ViewModel binds(CreatorViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey on binds character for character; otherwise the key set and the
      // map entry would not match up.
      return "com.dradarex.android.ui.creator.CreatorViewModel";
    }
  }
}
