/*
 * Hilt entry point in the fragment component that injects LogoutConfirmTvFragment;
 * Hilt_LogoutConfirmTvFragment casts its component to this type on attach.
 */
package com.dradarex.android.ui.logout;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LogoutConfirmTvFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LogoutConfirmTvFragment_GeneratedInjector {
  void injectLogoutConfirmTvFragment(LogoutConfirmTvFragment logoutConfirmTvFragment);
}
