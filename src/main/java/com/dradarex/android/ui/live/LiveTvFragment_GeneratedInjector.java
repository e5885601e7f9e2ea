/*
 * Fragment-component entry point whose one method injects a LiveTvFragment; Hilt_LiveTvFragment
 * casts its component to this type and calls it on first attach.
 */
package com.dradarex.android.ui.live;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that injects the members of LiveTvFragment.
 */
@OriginatingElement(
    topLevelClass = LiveTvFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LiveTvFragment_GeneratedInjector {
  void injectLiveTvFragment(LiveTvFragment liveTvFragment);
}
