/*
 * Declares the entry point used by Hilt_TvQrCodeFragment to inject a TvQrCodeFragment from the
 * fragment component on its first attach.
 */
package com.dradarex.android.ui.qr_code;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TvQrCodeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TvQrCodeFragment_GeneratedInjector {
  void injectTvQrCodeFragment(TvQrCodeFragment tvQrCodeFragment);
}
