/*
 * Hilt entry point in the fragment component that injects LogoutTvFragment; Hilt_LogoutTvFragment
 * casts its component to it on attach.
 */
package com.dradarex.android.ui.logout;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LogoutTvFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LogoutTvFragment_GeneratedInjector {
  void injectLogoutTvFragment(LogoutTvFragment logoutTvFragment);
}
