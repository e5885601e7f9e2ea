/*
 * Entry point in FragmentComponent that Hilt_SeeAllContentFragment casts its component to; calling
 * injectSeeAllContentFragment fills the fragment's injected members on the first attach.
 */
package com.dradarex.android.ui.grid;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SeeAllContentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SeeAllContentFragment_GeneratedInjector {
  void injectSeeAllContentFragment(SeeAllContentFragment seeAllContentFragment);
}
