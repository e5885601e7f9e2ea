/*
 * Declares the entry point, installed in FragmentComponent, that injects CreatorTvFragment;
 * Hilt_CreatorTvFragment calls it through its component the first time the fragment attaches.
 */
package com.dradarex.android.ui.creator;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CreatorTvFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CreatorTvFragment_GeneratedInjector {
  void injectCreatorTvFragment(CreatorTvFragment creatorTvFragment);
}
