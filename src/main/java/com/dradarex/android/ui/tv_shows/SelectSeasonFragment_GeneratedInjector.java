/*
 * Entry point in the fragment component that Hilt_SelectSeasonFragment casts its component to, so
 * it can fill a SelectSeasonFragment's injected fields.
 */
package com.dradarex.android.ui.tv_shows;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SelectSeasonFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SelectSeasonFragment_GeneratedInjector {
  /**
   * Invoked at most once per instance, on the first attach.
   */
  void injectSelectSeasonFragment(SelectSeasonFragment selectSeasonFragment);
}
