/*
 * Entry point installed in Hilt's FragmentComponent. Because of it, the component that
 * Hilt_SignUpTvFragment casts to this type on attach can fill SignUpTvFragment's injected members.
 */
package com.dradarex.android.ui.sign_up;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
	topLevelClass = SignUpTvFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SignUpTvFragment_GeneratedInjector {
  void injectSignUpTvFragment(SignUpTvFragment signUpTvFragment);
}
