/*
 * Registers SignUpViewModel with Hilt's view model lookup in two halves. BindsModule puts the
 * instance into a map in ViewModelComponent, keyed by class name. KeyModule adds the same name to
 * a key set in ActivityRetainedComponent, and that set marks which view models Hilt's factory
 * builds.
 */
package com.dradarex.android.ui.sign_up;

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
	topLevelClass = SignUpViewModel.class
)
public final class SignUpViewModel_HiltModules {

  @dagger.Module
  @InstallIn(
	  ViewModelComponent.class
  )
  public abstract static class BindsModule {

    @Binds
    @IntoMap
    @StringKey("com.dradarex.android.ui.sign_up.SignUpViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SignUpViewModel vm);
  }

  @dagger.Module
  @InstallIn(
	  ActivityRetainedComponent.class
  )
  public static final class KeyModule {

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dradarex.android.ui.sign_up.SignUpViewModel";
    }
  }
}
