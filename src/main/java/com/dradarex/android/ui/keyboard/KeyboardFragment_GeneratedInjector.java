/*
 * Entry point installed in the fragment component; its single method fills KeyboardFragment's
 * injected members and is called from Hilt_KeyboardFragment on first attach.
 */
package com.dradarex.android.ui.keyboard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = KeyboardFragment.class
)
public interface KeyboardFragment_GeneratedInjector {
  void injectKeyboardFragment(KeyboardFragment keyboardFragment);
}
