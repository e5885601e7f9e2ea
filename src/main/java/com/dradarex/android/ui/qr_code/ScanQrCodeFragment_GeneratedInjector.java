/*
 * Declares the entry point used by Hilt_ScanQrCodeFragment to inject a ScanQrCodeFragment from the
 * fragment component, once, on its first attach.
 */
package com.dradarex.android.ui.qr_code;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ScanQrCodeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ScanQrCodeFragment_GeneratedInjector {
  void injectScanQrCodeFragment(ScanQrCodeFragment scanQrCodeFragment);
}
