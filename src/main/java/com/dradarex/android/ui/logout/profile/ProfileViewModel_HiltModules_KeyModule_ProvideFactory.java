/*
 * Supplies KeyModule's ProfileViewModel key as a Factory<String>. Both get() and provide() return
 * it after a check that turns a null from the module into an error.
 */
package com.dradarex.android.ui.logout.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import profileholders.ProfileViewModelKeyHolder;

// GENERATED CODE - DO NOT MODIFY BY HAND
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns ProfileViewModelKeyHolder.INSTANCE instead of building a new factory.
   */
  public static ProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ProfileViewModelKeyHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProfileViewModel_HiltModules.KeyModule.provide());
  }
}
