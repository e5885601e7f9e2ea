/*
 * Declares the entry point that the fragment component uses to fill ChooseLanguageTvFragment's
 * injected fields. Hilt_ChooseLanguageTvFragment casts its component to this type on the first
 * attach.
 */
package com.dradarex.android.ui.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChooseLanguageTvFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChooseLanguageTvFragment_GeneratedInjector {
  void injectChooseLanguageTvFragment(ChooseLanguageTvFragment chooseLanguageTvFragment);
}
