/*
 * Entry point on FragmentComponent whose one method injects a SignInTabletFragment;
 * Hilt_SignInTabletFragment casts its component to this type and calls it on attach.
 */
package com.dradarex.android.ui.sign_in;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SignInTabletFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SignInTabletFragment_GeneratedInjector {
  void injectSignInTabletFragment(SignInTabletFragment signInTabletFragment);
}
