/*
 * Hilt entry point in the fragment component; Hilt_DetailsTvFragment casts its component to this
 * interface and calls injectDetailsTvFragment to fill the fragment's injected members.
 */
package com.dradarex.android.ui.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DetailsTvFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DetailsTvFragment_GeneratedInjector {
  void injectDetailsTvFragment(DetailsTvFragment detailsTvFragment);
}
