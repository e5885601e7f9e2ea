/*
 * Runs the whole QR sign-in against a local BackendServer with two simulated devices. A TV
 * generates a code, and the test decodes the PNG to recover the encoded URL. A second device,
 * already signed in, confirms the token. The TV then polls until the server reports the code as
 * scanned, and finishes its own sign-in. Each device gets its own preferences file, and its
 * interceptors are given that file, so the two hold separate server sessions.
 */
package com.dradarex.android.ui.qr_code

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.LiveData
import backend.BackendServer
import com.dradarex.android.data.mappers.ContentMapper
import com.dradarex.android.data.mappers.EpisodeMapper
import com.dradarex.android.data.mappers.SeasonMapper
import com.dradarex.android.data.network.NetworkClient
import com.dradarex.android.data.network.interceptors.AddCookiesInterceptor
import com.dradarex.android.data.network.interceptors.AddPrimaryLangInterceptor
import com.dradarex.android.data.network.interceptors.CustomHeaderInterceptor
import com.dradarex.android.data.network.interceptors.ReceivedCookiesInterceptor
import com.dradarex.android.data.repository.MainRepositoryImpl
import com.dradarex.android.di.OkHttpModule
import com.dradarex.android.ui.sign_in.SignInViewModel
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.tordanor.fastadd.data.prefs.PrefsSource
import java.util.Base64
import javax.imageio.ImageIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.dradarex.android.AppRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The TV's QR sign-in as TvQrCodeFragment joins QrCodeViewModel and SignInViewModel, a phone scanning the code. */
@RunWith(AppRunner::class)
class QrCodeViewModelTest {
    private val server = BackendServer()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var base: String

    @Before fun start() {
        // The server binds a free port, so the base URL differs between runs and is only known
        // after start.
        base = server.start()
        // Sets a fixed ANDROID_ID before any client is built, so code that reads the device id
        // sees the same value in every run.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }
    @After fun stop() = server.stop()

    /**
     * Builds a complete, independent client stack for one device: its own OkHttp client with
     * interceptors bound to the given prefs, and a NetworkClient aimed at this run's server.
     */
    private fun device(prefs: PrefsSource): MainRepositoryImpl {
        val http = OkHttpModule().provideHttpClient(CustomHeaderInterceptor(app), AddCookiesInterceptor(prefs),
            AddPrimaryLangInterceptor(prefs), ReceivedCookiesInterceptor(prefs), app)
        val client = NetworkClient(http, Dispatchers.IO).apply { initRestApi(base) }
        return MainRepositoryImpl(client, ContentMapper(), SeasonMapper(), EpisodeMapper())
    }

    /**
     * Polls up to 500 times, idling the main looper so posted LiveData updates are delivered, and
     * sleeps 10 ms so IO work can finish. The wait is about 5 s at most, then it throws "no
     * value". It returns the first non-null value it sees.
     */
    private fun <T> LiveData<T>.await(): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it }
            Thread.sleep(10)
        }
        error("no value")
    }

    @Test
    fun scannedCodeSignsTheTvIn() {
        val tvPrefs = PrefsSource(app.getSharedPreferences("qr_tv", Context.MODE_PRIVATE))
        val tvRepository = device(tvPrefs)
        val tv = QrCodeViewModel(app, tvRepository, tvPrefs)
        val tvSignIn = SignInViewModel(app, tvRepository, tvPrefs)
        tv.clearPreviousQrCodeSession()
        // The payload's qrCode field is a Base64 PNG, which the server renders at 256×256 in black
        // and white.
        val png = ImageIO.read(Base64.getDecoder().decode(tv.qrCode.await()!!.qrCode).inputStream())
        // getRGB returns packed RGB ints row by row, which is the layout RGBLuminanceSource
        // expects.
        val pixels = png.getRGB(0, 0, png.width, png.height, null, 0, png.width)
        // The decoded text is the server's {base}/api/web/auth/qr/navigate?token=<uuid> URL.
        val url = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(png.width, png.height, pixels)))).text

        val phonePrefs = PrefsSource(app.getSharedPreferences("qr_phone", Context.MODE_PRIVATE))
        // The phone signs in first because the server answers 401 to a QR confirmation from a
        // session that has no user.
        val phone = QrCodeViewModel(app, device(phonePrefs).also { runBlocking { it.signIn("raj@example.com", "secret2") } }, phonePrefs)
        phone.signInWithQrCode(url.substringAfter("token="))
        assertEquals(true, phone.qrCodeSignInResult.await())

        // The server finds the code by the TV's session, removes it and binds that session to the
        // phone's user; a second poll would find no code.
        tv.checkIsQrCodeScanned()
        assertEquals(true, tv.qrCodeScanResult.await())
        tvSignIn.requestDataAfterQrSignIn()
        assertEquals(true, tvSignIn.qrSignInResult.await())
        assertEquals(true, tvPrefs.isUserSignedIn)
    }
}
