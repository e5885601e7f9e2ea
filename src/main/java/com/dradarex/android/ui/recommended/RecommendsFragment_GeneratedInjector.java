/*
 * Entry point installed in the fragment component. The Hilt base fragment casts its component to
 * this type and calls it once to fill RecommendsFragment's injected members.
 */
package com.dradarex.android.ui.recommended;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = RecommendsFragment.class)
@InstallIn({FragmentComponent.class})
public interface RecommendsFragment_GeneratedInjector {
  void injectRecommendsFragment(RecommendsFragment recommendsFragment);
}
