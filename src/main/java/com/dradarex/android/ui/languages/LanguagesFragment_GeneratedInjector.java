/*
 * Entry point installed in the fragment component; its single method fills LanguagesFragment's
 * injected members and is called from Hilt_LanguagesFragment on first attach.
 */
package com.dradarex.android.ui.languages;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LanguagesFragment.class
)
public interface LanguagesFragment_GeneratedInjector {
  void injectLanguagesFragment(LanguagesFragment languagesFragment);
}
