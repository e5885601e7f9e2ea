/*
 * INSTANCE gives every lookup of the QrCodeViewModel key factory the same object, which the JVM
 * creates once on first access to the class.
 */
package qrcode;

import com.dradarex.android.ui.qr_code.QrCodeViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of the QrCodeViewModel key factory, made when the class loads.
 */
public final class QrCodeKeyHolder {
  public static final QrCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
      new QrCodeViewModel_HiltModules_KeyModule_ProvideFactory();

  private QrCodeKeyHolder() {
  }
}
