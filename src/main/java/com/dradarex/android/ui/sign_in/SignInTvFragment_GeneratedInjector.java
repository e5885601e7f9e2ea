/*
 * Entry point on FragmentComponent whose one method injects a SignInTvFragment;
 * Hilt_SignInTvFragment reaches it through generatedComponent during onAttach.
 */
package com.dradarex.android.ui.sign_in;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SignInTvFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SignInTvFragment_GeneratedInjector {
  void injectSignInTvFragment(SignInTvFragment signInTvFragment);
}
