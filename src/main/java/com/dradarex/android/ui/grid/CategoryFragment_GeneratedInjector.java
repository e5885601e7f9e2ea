/*
 * Entry point installed in FragmentComponent; Hilt_CategoryFragment casts its component to this
 * type and calls injectCategoryFragment to fill the fragment's injected members.
 */
package com.dradarex.android.ui.grid;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CategoryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CategoryFragment_GeneratedInjector {
  void injectCategoryFragment(CategoryFragment categoryFragment);
}
