/*
 * Entry point in the fragment component that Hilt_SplashFragment casts its component to, so it can
 * inject a SplashFragment's fields.
 */
package com.dradarex.android.ui.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SplashFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SplashFragment_GeneratedInjector {
  /**
   * Called at most once per fragment instance, from whichever onAttach overload runs first.
   */
  void injectSplashFragment(SplashFragment splashFragment);
}
