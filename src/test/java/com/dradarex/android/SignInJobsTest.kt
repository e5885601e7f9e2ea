/*
 * Drives the app end to end under Robolectric against a local BackendServer, which is started
 * before and stopped after every test. Each test opens a deep link, then walks the screens by
 * typing into and clicking views found by id name or shown text. Between steps it waits for a
 * navigation destination or a shown text while the main looper runs. Sign-in state and saved names
 * are read back through PrefsSource over the prefs_key preferences. The system properties that
 * carry the Google ID token and the scanned code are cleared after each test.
 */
package com.dradarex.android

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.dradarex.android.ui.main.BaseActivity
import com.dradarex.android.ui.main.MainActivity
import com.dradarex.android.ui.main.TvActivity
import com.tordanor.fastadd.data.prefs.PrefsSource
import com.torrizo.requestinspectorwebview.RequestInspectorWebViewClient
import com.torrizo.requestinspectorwebview.WebViewRequest
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** The sign-in side's jobs as a user walks them: sign-up, social and TV sign-in, the settings menu. */
@RunWith(AppRunner::class)
class SignInJobsTest {
    private val server = BackendServer()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every read wraps the current SharedPreferences in a fresh PrefsSource instead
     * of holding one made when the class was constructed.
     */
    private val prefs get() = PrefsSource(app.getSharedPreferences("prefs_key", Context.MODE_PRIVATE))
    private lateinit var base: String
    private lateinit var activity: BaseActivity

    @Before fun start() {
        // The backend's address is kept so a scanned link can point at it.
        base = server.startForApp()
    }

    @After fun stop() {
        server.stopForApp()
        // The tests hand the Google token and the scanned code to the app through these
        // properties, so clearing them keeps one test's values out of the next.
        listOf("google.idToken", "codescanner.code").forEach(System::clearProperty)
    }

    /** Opens the app with a tapped link (a TV's MainActivity hands it to TvActivity) and waits for its screen. */
    private fun open(path: String, destination: Int) {
        // The host is fixed, and only path selects the screen the app opens on.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://tvapp.example$path"))).setup().get()
        // On a TV, MainActivity starts TvActivity instead of showing the screen itself. That
        // started intent is built into a live activity here; otherwise MainActivity is the one
        // under test.
        activity = shadowOf(main).nextStartedActivity?.let { Robolectric.buildActivity(TvActivity::class.java, it).setup().get() } ?: main
        await { at(destination) }
    }

    /**
     * False while the nav controller has no destination yet.
     */
    private fun at(destination: Int) = activity.navController.currentDestination?.id == destination

    /** Runs the main looper, while the backend answers, until the condition holds (at most 20 s). */
    private fun await(condition: () -> Boolean) {
        // There are 400 rounds of 50 ms looper time, at least 20 s of device time. Advancing the
        // looper lets callbacks and navigation run, and the 20 ms real sleep gives the backend's
        // thread time to answer.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        error("condition not met")
    }

    /**
     * Walks depth first, parent before children, and drops whole subtrees that aren't shown, so
     * find and shows see only what a user could see.
     */
    private fun views(v: View = activity.window.decorView): Sequence<View> = sequence {
        if (!v.isShown) return@sequence
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    private fun shows(text: String) = views().any { it is TextView && it.text.toString() == text }

    /** The view with that id name, else that text. */
    private fun find(key: String) = views().firstOrNull { it.id > 0 && it.resources.getResourceEntryName(it.id) == key }
        ?: views().first { it is TextView && it.text.toString() == key }

    /**
     * Climbs from the found view to the nearest clickable view, itself or an ancestor, because a
     * tap on a label lands on the container that owns the click listener.
     */
    private fun click(key: String) = generateSequence(find(key)) { it.parent as? View }.first { it.isClickable }.performClick()

    /**
     * Throws ClassCastException when the key matches a view that isn't an EditText.
     */
    private fun type(key: String, text: String) = (find(key) as EditText).setText(text)

    /**
     * The backend refuses the first email as registered while the form stays usable; a second
     * email is accepted and reaches the verify screen showing it.
     */
    @Test
    fun signUpWithATakenEmailShowsItsMessageAndANewOneReachesVerify() {
        open("/sign-up", R.id.navigation_sign_up)
        type("editEmail", "ana@example.com")
        type("editPassword", "secret1")
        type("editConfirmPassword", "secret1")
        // A password changed after its confirmation no longer matches it, and the form can't be sent.
        type("editPassword", "secret2")
        // isEnabled is read directly, because a click on a disabled container would simply do
        // nothing and prove nothing.
        assertFalse(find("submitContainer").isEnabled)
        type("editPassword", "secret1")
        click("submitContainer")
        // The refusal comes from the backend, so this waits instead of asserting.
        await { shows("This email is already registered") }
        type("editEmail", "neo@example.com")
        click("submitContainer")
        await { at(R.id.navigation_verify) && shows("neo@example.com") }
    }

    /** A new Google user on sign-up: Credential Manager's token, auth/google/apply, the profile form, then onboarding. */
    @Test
    fun googleSignUpThroughCredentialManagerFinishesOnTheProfileForm() {
        open("/sign-up", R.id.navigation_sign_up)
        // A Google ID token for the catalogue's server client id: {"aud":"stand-in-client-id","sub":"g-1001",...}
        System.setProperty("google.idToken", "eyJhbGciOiJub25lIn0.eyJhdWQiOiJzdGFuZC1pbi1jbGllbnQtaWQiLCJzdWIiOiJnLTEwMDEiLCJlbWFpbCI6ImdpbmFAZXhhbXBsZS5jb20ifQ.sig")
        click("Google")
        await { at(R.id.navigation_profile) }
        // Both the local flag and the recorded request are checked, so a sign-in that skipped
        // auth/google/apply fails here.
        assertTrue(prefs.isUserSignedIn && "POST /api/web/auth/google/apply" in server.requests)
        type("editFirstName", "Gina")
        click("saveButton")
        await { at(R.id.navigation_choose_language) }
        // Saving the profile also stores the typed name in preferences, not only moves on.
        assertEquals("Gina", prefs.getString("firstName"))
    }

    /** The tablet's own sign-in screen: a Google result goes on past it, signed in, to Home. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-xlarge-land")
    fun tabletGoogleSignInGoesOnToHome() {
        // With the xlarge landscape qualifiers, the same link lands on the tablet destination
        // instead of navigation_sign_in.
        open("/sign-in", R.id.navigation_sign_in_tablet)
        System.setProperty("google.idToken", "eyJhbGciOiJub25lIn0.eyJhdWQiOiJzdGFuZC1pbi1jbGllbnQtaWQiLCJzdWIiOiJnLTEwMDEiLCJlbWFpbCI6ImdpbmFAZXhhbXBsZS5jb20ifQ.sig")
        click("Google")
        await { prefs.isUserSignedIn && at(R.id.navigation_home) }
    }

    /** Apple: the sign-in page's form post to the redirect URL reaches the WebView's client, then auth/apple/apply, signed in. */
    @Test
    fun appleSignInTakesTheIdTokenFromThePagesPostToTheRedirectUrl() {
        open("/sign-in", R.id.navigation_sign_in)
        click("Apple")
        // The WebView sits in a dialog's own window, which is not under the activity's decor view,
        // so that window is searched.
        val web = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<WebView>().first()
        // An Apple ID token for the app's client id: {"aud":"YOUR_APPLE_CLIENT_ID","sub":"a-2001",...}
        val token = "eyJhbGciOiJub25lIn0.eyJhdWQiOiJZT1VSX0FQUExFX0NMSUVOVF9JRCIsInN1YiI6ImEtMjAwMSIsImVtYWlsIjoiYWxtYUBleGFtcGxlLmNvbSJ9.sig"
        (web.webViewClient as RequestInspectorWebViewClient).shouldInterceptRequest(web, WebViewRequest(app.getString(R.string.redirect_url), "id_token=$token"))
        // The wait covers the backend call and the navigation to Home.
        await { prefs.isUserSignedIn && at(R.id.navigation_home) }
        assertTrue("POST /api/web/auth/apple/apply" in server.requests)
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun tvSignInTakesItsFieldsFromTheKeyboardAndShowsARefusal() {
        // On a TV, each field opens a separate keyboard screen, and continue there brings its text
        // back.
        open("/sign-in", R.id.navigation_sign_in_tv)
        click("editEmail")
        await { at(R.id.navigation_keyboard) }
        type("editEmail", "ana")
        click("continueButton")
        // The keyboard screen checks the address before going back.
        await { shows("Invalid email") }
        type("editEmail", "ana@example.com")
        click("continueButton")
        // Waiting for both the destination and the field's text confirms that the value reached
        // the sign-in form.
        await { at(R.id.navigation_sign_in_tv) && (find("editEmail") as EditText).text.toString() == "ana@example.com" }
        click("editPassword")
        await { at(R.id.navigation_keyboard) }
        type("editPassword", "wrong1")
        click("continueButton")
        await { at(R.id.navigation_sign_in_tv) }
        click("signInContainer")
        // The password is refused only by the backend once signInContainer is clicked, and the
        // user stays on the TV sign-in screen.
        await { shows("Wrong email or password") }
        assertTrue(at(R.id.navigation_sign_in_tv))
    }

    @Test
    fun settingsMenuOpensProfileSavesItScansAndLogsOut() {
        open("/sign-in", R.id.navigation_sign_in)
        type("editEmail", "ana@example.com")
        type("editPassword", "secret1")
        click("submitContainer")
        await { prefs.isUserSignedIn && at(R.id.navigation_choose_language) }
        // navigation_logout is the settings menu, which shows the signed-in user's full name.
        activity.navController.navigate(R.id.navigation_logout)
        await { shows("Ana Silva") }
        click("Profile")
        // The profile form is filled from the stored profile, including the birth date.
        await { at(R.id.navigation_profile) && shows("04/12/1990") }
        type("editFirstName", "Anna")
        click("saveButton")
        await { at(R.id.navigation_home) }
        assertEquals("Anna", prefs.getString("firstName"))

        activity.navController.navigate(R.id.navigation_logout)
        await { shows("Anna Silva") }
        // Granted beforehand so the scanner opens without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The scanner's result comes from this property; an unknown token makes the backend's QR
        // sign-in fail.
        System.setProperty("codescanner.code", "$base/api/web/auth/qr/navigate?token=unknown")
        click("Scan QR code")
        await { at(R.id.navigation_scan_qr_code) && "POST /api/web/auth/qr/signIn" in server.requests }
        await { shows(app.getString(R.string.qr_code_validation_error)) }
        // After the error, the scanner view and its instruction are shown again.
        assertTrue(views().any { it.id == R.id.scannerView } && shows(app.getString(R.string.scan_qr_code_text))) // back on the scanner

        activity.navController.popBackStack()
        await { shows("Log out") }
        click("Log out")
        // Log out asks for confirmation in an AlertDialog, and its positive button does the
        // sign-out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        await { !prefs.isUserSignedIn && at(R.id.navigation_home) }
    }
}
