/*
 * Registers QrCodeViewModel for Hilt's view model lookup. BindsModule adds the instance to a
 * string-keyed map in the view model component. KeyModule contributes the same string to a key set
 * in the activity-retained component.
 */
package com.dradarex.android.ui.qr_code;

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
    topLevelClass = QrCodeViewModel.class
)
public final class QrCodeViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    /**
     * The StringKey text must match what KeyModule.provide returns, because the map entry and the
     * key set are matched by this string.
     */
    @Binds
    @IntoMap
    @StringKey("com.dradarex.android.ui.qr_code.QrCodeViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(QrCodeViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dradarex.android.ui.qr_code.QrCodeViewModel";
    }
  }
}
