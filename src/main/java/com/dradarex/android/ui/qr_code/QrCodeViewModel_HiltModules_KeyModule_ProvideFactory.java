/*
 * Dagger factory for the QrCodeViewModel key string; get() and provide() both return
 * QrCodeViewModel_HiltModules.KeyModule.provide after checking that the value is not null.
 */
package com.dradarex.android.ui.qr_code;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import qrcode.QrCodeKeyHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class QrCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QrCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single shared instance stored in QrCodeKeyHolder.INSTANCE instead of creating a
    // new factory.
    return QrCodeKeyHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(QrCodeViewModel_HiltModules.KeyModule.provide());
  }
}
