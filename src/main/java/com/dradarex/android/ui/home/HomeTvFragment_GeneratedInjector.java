/*
 * Entry point installed in the fragment component; Hilt_HomeTvFragment calls injectHomeTvFragment
 * to fill HomeTvFragment's injected fields on attach.
 */
package com.dradarex.android.ui.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HomeTvFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HomeTvFragment_GeneratedInjector {
  void injectHomeTvFragment(HomeTvFragment homeTvFragment);
}
