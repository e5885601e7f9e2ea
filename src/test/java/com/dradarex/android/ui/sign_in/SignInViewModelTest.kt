package com.dradarex.android.ui.sign_in

import android.content.Context
import android.os.Looper
import android.provider.Settings
import backend.BackendServer
import com.dradarex.android.data.mappers.ContentMapper
import com.dradarex.android.data.models.UvoFlowData.STATUS
import com.dradarex.android.data.mappers.EpisodeMapper
import com.dradarex.android.data.mappers.SeasonMapper
import com.dradarex.android.data.network.NetworkClient
import com.dradarex.android.data.network.interceptors.AddCookiesInterceptor
import com.dradarex.android.data.network.interceptors.AddPrimaryLangInterceptor
import com.dradarex.android.data.network.interceptors.CustomHeaderInterceptor
import com.dradarex.android.data.network.interceptors.ReceivedCookiesInterceptor
import com.dradarex.android.data.repository.MainRepositoryImpl
import com.dradarex.android.di.OkHttpModule
import com.tordanor.fastadd.data.prefs.PrefsSource
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.dradarex.android.AppRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Email sign-in through SignInViewModel, its repository and the backend stand-in. */
@RunWith(AppRunner::class)
class SignInViewModelTest {
    private val server = BackendServer()
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PrefsSource(app.getSharedPreferences("signin", Context.MODE_PRIVATE))
    private lateinit var viewModel: SignInViewModel

    @Before fun start() {
        val base = server.start()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val http = OkHttpModule().provideHttpClient(CustomHeaderInterceptor(app), AddCookiesInterceptor(prefs),
            AddPrimaryLangInterceptor(prefs), ReceivedCookiesInterceptor(prefs), app)
        val client = NetworkClient(http, Dispatchers.IO).apply { initRestApi(base) }
        viewModel = SignInViewModel(app, MainRepositoryImpl(client, ContentMapper(), SeasonMapper(), EpisodeMapper()), prefs)
    }
    @After fun stop() = server.stop()

    private fun signIn(email: String, password: String): Pair<STATUS, String?> {
        viewModel.requestSignIn(email, password)
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.signInResult.value?.let { return it.statusResult to (it.error ?: it.response?.firstName) }
            Thread.sleep(10)
        }
        error("no sign-in result")
    }

    @Test
    fun catalogueUserSignsInAndProfileIsStored() {
        assertEquals(STATUS.SUCCESS to "Ana", signIn("ana@example.com", "secret1"))
        assertEquals(listOf(true, "Ana", "Silva"), listOf(prefs.isUserSignedIn, prefs.getString("firstName"), prefs.getString("lastName")))
    }

    @Test
    fun wrongPasswordReportsTheServerMessage() {
        assertEquals(STATUS.ERROR to "Wrong email or password", signIn("ana@example.com", "nope"))
        assertFalse(prefs.isUserSignedIn)
    }
}
