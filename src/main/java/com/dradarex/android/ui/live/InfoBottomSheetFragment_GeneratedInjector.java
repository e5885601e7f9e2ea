/*
 * Entry point installed in the fragment component whose one method injects an
 * InfoBottomSheetFragment; Hilt_InfoBottomSheetFragment casts its component to this type and calls
 * it on first attach.
 */
package com.dradarex.android.ui.live;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that injects the members of InfoBottomSheetFragment.
 */
@OriginatingElement(
    topLevelClass = InfoBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InfoBottomSheetFragment_GeneratedInjector {
  void injectInfoBottomSheetFragment(InfoBottomSheetFragment infoBottomSheetFragment);
}
