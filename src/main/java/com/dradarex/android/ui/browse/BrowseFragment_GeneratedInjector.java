/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * injects dependencies into a BrowseFragment when it attaches.
 */
package com.dradarex.android.ui.browse;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BrowseFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BrowseFragment_GeneratedInjector {
  void injectBrowseFragment(BrowseFragment browseFragment);
}
