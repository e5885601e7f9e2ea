/*
 * Declares the Hilt entry point, installed in the fragment component, whose one method fills
 * CreatorFragment's injected members; Hilt_CreatorFragment casts its component to this type on
 * first attach.
 */
package com.dradarex.android.ui.creator;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CreatorFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CreatorFragment_GeneratedInjector {
  void injectCreatorFragment(CreatorFragment creatorFragment);
}
