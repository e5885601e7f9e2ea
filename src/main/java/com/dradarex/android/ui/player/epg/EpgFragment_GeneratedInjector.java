/*
 * Declares the entry point through which Hilt's fragment component injects an EpgFragment;
 * Hilt_EpgFragment calls injectEpgFragment once, on the first attach.
 */
package com.dradarex.android.ui.player.epg;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EpgFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EpgFragment_GeneratedInjector {
  void injectEpgFragment(EpgFragment epgFragment);
}
