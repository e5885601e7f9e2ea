/*
 * Holds the state of a QR-code screen as six nullable LiveData streams and starts the work that
 * fills them. Each of the four action methods launches a coroutine in viewModelScope, so the work
 * is cancelled when the view model is cleared. The block for each coroutine comes from qrcode.ui
 * and is built with this view model, plus a token for sign-in. resetValues returns every stream to
 * null. Hilt injects the application, repository and prefs source, which are passed on to
 * BaseViewModel.
 */
package com.dradarex.android.ui.qr_code

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.tordanor.fastadd.data.prefs.PrefsSource
import com.dradarex.android.data.models.QrCodeModel
import com.dradarex.android.domain.repository.MainRepository
import com.dradarex.android.ui.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import qrcode.ui.CheckQrCodeScannedLambda
import qrcode.ui.ClearQrCodeSessionLambda
import qrcode.ui.GenerateQrCodeLambda
import qrcode.ui.SignInWithQrCodeLambda

@HiltViewModel
class QrCodeViewModel @Inject constructor(
    app: Application,
    repository: MainRepository,
    prefsSource: PrefsSource
) : BaseViewModel(app, repository, prefsSource) {

    /**
     * Each underscored holder is paired with a read-only getter that returns the same object, so
     * observers see every value set on the holder.
     */
    val _qrCode = MutableLiveData<QrCodeModel?>()
    val qrCode: LiveData<QrCodeModel?> get() = _qrCode

    val _notGeneratedQr = MutableLiveData<Boolean?>()
    val notGeneratedQr: LiveData<Boolean?> get() = _notGeneratedQr

    val _qrCodeResult = MutableLiveData<String?>()
    val qrCodeResult: LiveData<String?> get() = _qrCodeResult

    val _qrCodeScanResult = MutableLiveData<Boolean?>()
    val qrCodeScanResult: LiveData<Boolean?> get() = _qrCodeScanResult

    val _qrCodeSignInResult = MutableLiveData<Boolean?>()
    val qrCodeSignInResult: LiveData<Boolean?> get() = _qrCodeSignInResult

    val _serverError = MutableLiveData<Boolean?>()
    val serverError: LiveData<Boolean?> get() = _serverError

    /**
     * Setting .value requires the main thread; null marks each stream as having no result.
     */
    fun resetValues() {
        _qrCode.value = null
        _notGeneratedQr.value = null
        _qrCodeResult.value = null
        _qrCodeScanResult.value = null
        _qrCodeSignInResult.value = null
        _serverError.value = null
    }


    fun checkIsQrCodeScanned() {
        viewModelScope.launch(block = CheckQrCodeScannedLambda(this))
    }

    fun clearPreviousQrCodeSession() {
        viewModelScope.launch(block = ClearQrCodeSessionLambda(this))
    }

    fun generateQrCode() {
        viewModelScope.launch(block = GenerateQrCodeLambda(this))
    }

    /**
     * The token reaches the block unchanged; nothing here validates it.
     */
    fun signInWithQrCode(token: String) {
        viewModelScope.launch(block = SignInWithQrCodeLambda(this, token))
    }

    /**
     * Compile-time string constants, readable without an instance.
     */
    companion object {
        const val NOT_GENERATED_CODE = "QR0001"
        const val EXPIRED_CODE = "QR0002"
        const val REDIRECT_CODE = "QR0003"
    }
}
