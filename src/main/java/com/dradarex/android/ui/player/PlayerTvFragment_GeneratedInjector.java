/*
 * Declares the entry point that the fragment component uses to fill PlayerTvFragment's injected
 * fields. Hilt_PlayerTvFragment casts its component to this type on the first attach.
 */
package com.dradarex.android.ui.player;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlayerTvFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlayerTvFragment_GeneratedInjector {
  void injectPlayerTvFragment(PlayerTvFragment playerTvFragment);
}
