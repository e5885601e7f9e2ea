/*
 * Registers ChooseLanguageViewModel with Hilt's view model lookup in two halves. BindsModule puts
 * the instance into a string-keyed map in the view model component. KeyModule adds the same
 * class-name string to a key set in the activity-retained component.
 */
package com.dradarex.android.ui.onboarding;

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
    topLevelClass = ChooseLanguageViewModel.class
)
public final class ChooseLanguageViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * This map key must match the string returned by KeyModule.provide exactly, because the key
     * set entry and the map entry are paired by that name.
     */
    @Binds
    @IntoMap
    @StringKey("com.dradarex.android.ui.onboarding.ChooseLanguageViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ChooseLanguageViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dradarex.android.ui.onboarding.ChooseLanguageViewModel";
    }
  }
}
