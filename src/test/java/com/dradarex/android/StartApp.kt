/*
 * Runs the app as a scripted session under Robolectric rather than as a test with assertions. It
 * starts BackendServer, sets the screen qualifiers and an online network, launches MainActivity,
 * and then applies the steps property one step at a time. After every step, run advances the main
 * looper at wall-clock pace, builds any activity the app started and grants requested permissions;
 * then rotate follows and show prints the visible texts and renders a PNG. The controller field is
 * replaced whenever the app starts or restarts an activity, so every helper reads activity through
 * it instead of keeping its own.
 */
package com.dradarex.android

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import backend.BackendServer
import com.dradarex.android.ui.main.MainActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.torrizo.requestinspectorwebview.RequestInspectorWebViewClient
import com.torrizo.requestinspectorwebview.WebViewRequest
import java.io.File
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Starts the app as a device would, with Robolectric as the host: the backend stand-in runs and the app is
 * pointed at it, Robolectric (AppRunner) creates the manifest's App and MainActivity is launched (as a TV with -Dtv, which
 * makes MainActivity hand over to TvActivity). After each step it prints the texts of the visible screen and
 * writes its PNG to target/start/. Not part of the test run (no surefire name pattern matches it):
 *
 *   mvn -B -o test -Dtest=StartApp [-Dtv | -Dtablet] [-Durl=<link>] [-Dsteps="click:Sign in;type:email=a@b.c;key:DPAD_DOWN;wait:2000"]
 *
 * Steps: click:<view id name or shown text>[#N], focus:<same>[#N] (D-pad focus, out of touch mode),
 * scroll:<list id name>[#N] (swipes a RecyclerView or ScrollView to its end, half a screen a swipe, with touch events
 * through the activity as a finger, so a collapsing header above the list collapses too),
 * type:<EditText id name or hint>=<text>, key:<KEYCODE_ name>, wait:<ms>, link:<url> (a tapped link, to the
 * running activity, or starting the app again once it has closed), prop:<key>=<value> (a system property, {base} = the backend's address),
 * scan:<email>=<password> (the second device: decodes the shown QR code and signs that user in to it),
 * apple:<id_token> (Apple's sign-in page, which can't load here: posts id_token to its redirect_uri through the WebView's client).
 * A click on a text link (ClickableSpan) taps that link, a click on a disabled view does nothing (as a tap); keys go
 * to the topmost window (a dialog when one is up),
 * D-pad arrows move focus as the device's focus search does;
 * the user allows each permission the app asks for. The phone is 360 by 740 dp; -Dbounds prints each view's place and size.
 * Each step, and the start, lets the main looper run for -Dwait ms (default 3000); a requested orientation
 * is then applied as a rotation. The device is online. At the end it prints the requests and analytics
 * bodies the backend stand-in received.
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /**
     * Looper time in ms after the start and after each step; a non-numeric -Dwait throws when the
     * class is constructed.
     */
    private val settle = System.getProperty("wait", "3000").toLong()
    /**
     * Replaced when the app starts another of its activities or a link relaunches it, so it holds
     * the activity the user sees.
     */
    private lateinit var controller: ActivityController<out Activity>
    private val activity get() = controller.get()
    private lateinit var base: String
    /**
     * The last permission request already answered. It is compared by identity, so allow answers
     * each request once even though run calls it every 20 ms.
     */
    private var answered: Any? = null

    @Test
    fun start() {
        val backend = BackendServer()
        base = backend.startForApp()
        // Set before the activity is built, so its first inflation already uses the chosen device.
        RuntimeEnvironment.setQualifiers(when {
            System.getProperty("tv") != null -> "w960dp-h540dp-land-television"
            System.getProperty("tablet") != null -> "w1280dp-h800dp-xlarge-land"
            else -> "w360dp-h740dp"
        })
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // The active network gets the internet capability, so connectivity checks in the app see
        // the device online.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        val launch = Intent(app, MainActivity::class.java)
        // With -Durl, the launch becomes a VIEW intent carrying that link, as a tapped link would;
        // otherwise it is a plain start.
        System.getProperty("url")?.let { launch.setAction(Intent.ACTION_VIEW).data = Uri.parse(it) }
        controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        run(settle)
        show(0, "start")
        // Steps are split on ';', trimmed, and empty ones are dropped, so a trailing ';' or a
        // missing property adds no steps.
        System.getProperty("steps", "").split(";").map { it.trim() }.filter { it.isNotEmpty() }
            .forEachIndexed { i, step ->
                val (kind, arg) = step.substringBefore(":") to step.substringAfter(":")
                // Kind is the text before the first ':' and arg is everything after it, so
                // wait:2000 gives wait and 2000, and a link's own ':' stays inside arg.
                when (kind) {
                    "click" -> link(arg)?.let { (text, span) -> span.onClick(text) }
                        ?: find(arg).let { v -> generateSequence(v) { it.parent as? View }.first { it.isClickable } }.let { v ->
                            if (v.isEnabled) v.performClick() else println("  (${idName(v) ?: arg} is disabled: the tap does nothing)")
                        }
                    "scroll" -> scroll(find(arg))
                    "focus" -> find(arg).let { v -> generateSequence(v) { it.parent as? View }.first { it.isFocusable } }.requestFocusFromTouch()
                    "link" -> Intent(Intent.ACTION_VIEW, Uri.parse(arg)).let { // to the running app, else it starts it again
                        // A finished or destroyed activity can't take newIntent, so the link
                        // builds a fresh MainActivity instead.
                        if (activity.isFinishing || activity.isDestroyed) controller = Robolectric.buildActivity(MainActivity::class.java, it).setup()
                        else controller.newIntent(it)
                    }
                    "prop" -> System.setProperty(arg.substringBefore("="), arg.substringAfter("=").replace("{base}", base))
                    "scan" -> scan(arg.substringBefore("="), arg.substringAfter("="))
                    "apple" -> apple(arg)
                    "type" -> (find(arg.substringBefore("=")) as EditText).setText(arg.substringAfter("="))
                    "key" -> press(KeyEvent.keyCodeFromString(arg.removePrefix("KEYCODE_").let { "KEYCODE_$it" }))
                    "wait" -> run(arg.toLong())
                    else -> error("unknown step $step")
                }
                run(settle)
                // Comes after settle, because the step's screen sets its requested orientation
                // while the looper runs.
                rotate()
                show(i + 1, step)
            }
        println("== requests the backend received")
        backend.requests.toList().forEach { println("  $it") }
        println("== analytics bodies")
        backend.analytics.toList().forEach { println("  $it") }
        backend.stop()
    }

    /**
     * A key of the remote, to the topmost window, as the device's input does it: a D-pad key in touch mode first
     * leaves touch mode (and is spent there when it had to give a view focus); an arrow that no view takes moves focus
     * to the next focusable view that way.
     */
    private fun press(code: Int) {
        // views() lists the topmost window first, so its first view is that window's root, a
        // dialog's when one is up.
        val window = views().first()
        // The key codes from DPAD_UP to DPAD_CENTER are consecutive, so the range takes the four
        // arrows and center; ENTER counts as well.
        val dpad = code in KeyEvent.KEYCODE_DPAD_UP..KeyEvent.KEYCODE_DPAD_CENTER || code == KeyEvent.KEYCODE_ENTER
        if (dpad && window.isInTouchMode) {
            val focused = window.findFocus()
            (focused ?: window).requestFocusFromTouch()
            // When nothing was focused, or only a group was, leaving touch mode spends the key; a
            // focused leaf view still receives it below.
            if (focused == null || focused is ViewGroup) return
        }
        // Both down and up are sent, but only the down's result says whether a view consumed the
        // key.
        val handled = window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        // Only arrows move focus afterwards; any other key returns here.
        val direction = when (code) {
            KeyEvent.KEYCODE_DPAD_UP -> View.FOCUS_UP
            KeyEvent.KEYCODE_DPAD_DOWN -> View.FOCUS_DOWN
            KeyEvent.KEYCODE_DPAD_LEFT -> View.FOCUS_LEFT
            KeyEvent.KEYCODE_DPAD_RIGHT -> View.FOCUS_RIGHT
            else -> return
        }
        if (handled) return
        // With nothing focused, the window's default focus is restored instead of searching.
        val focused = window.findFocus() ?: return run { window.restoreDefaultFocus() }
        // At an edge, focusSearch can return the focused view itself, and that case is skipped so
        // focus stays put.
        focused.focusSearch(direction)?.takeIf { it !== focused }?.requestFocus(direction)
    }

    /**
     * Swipes the list towards its end, half a screen a swipe, as a finger does (touch events through the
     * activity, so a collapsing header above it collapses first), until it shows its end and stops moving.
     */
    private fun scroll(v: View) {
        val root = v.rootView
        var last: Rect? = null
        // At most 500 swipes, which bounds a list that keeps reporting more to scroll.
        repeat(500) {
            val shown = shown(v)
            // Stops only when the shown area is unchanged from the last swipe and the view can't
            // scroll further. Both are needed, because while a header collapses the list's area
            // changes even though the list itself hasn't moved.
            if (shown == last && !v.canScrollVertically(1) && !v.canScrollHorizontally(1)) return
            last = shown
            // Swipes vertically unless the view scrolls only horizontally; a view that scrolls
            // neither way also gets a vertical swipe.
            val down = v.canScrollVertically(1) || !v.canScrollHorizontally(1)
            val area = if (down && shown.height() < root.height / 4 && v.parent is CoordinatorLayout) shown(v.parent as View) else shown // a list still under its collapsing header: the finger takes the header
            // The finger starts three quarters along the area: an area 400 px high with its top at
            // 100 starts at y 400 and is dragged back by half the root's size.
            val (x, y) = if (down) area.exactCenterX() to area.top + area.height() * 3 / 4f else area.left + area.width() * 3 / 4f to area.exactCenterY()
            val (dx, dy) = if (down) 0f to -root.height / 2f else -root.width / 2f to 0f
            // One downTime for every event, so they form a single gesture.
            val start = SystemClock.uptimeMillis()
            fun touch(action: Int, f: Float) = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x + dx * f, y + dy * f, 0).let {
                // Events for the activity's window go through the activity so its own
                // dispatchTouchEvent sees them; another window's root, such as a dialog's, takes
                // them directly.
                if (root === activity.window.decorView) activity.dispatchTouchEvent(it) else root.dispatchTouchEvent(it)
                it.recycle()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                root.viewTreeObserver.dispatchOnPreDraw() // the frame a device draws after each move (no invalidate brings one here): a list under a collapsing header follows it
            }
            touch(MotionEvent.ACTION_DOWN, 0f)
            // Ten moves of a tenth each spread the drag over ten 16 ms frames, as a finger's
            // steady drag.
            for (i in 1..10) touch(MotionEvent.ACTION_MOVE, i / 10f)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the finger rests before it lifts: no fling
            touch(MotionEvent.ACTION_MOVE, 1f)
            touch(MotionEvent.ACTION_UP, 1f)
        }
    }

    /** The part of the view inside its window that its parents don't cut off, in the window's coordinates. */
    private fun shown(v: View): Rect = generateSequence(v) { it.parent as? View }.fold(Rect(0, 0, v.rootView.width, v.rootView.height)) { r, view ->
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Each ancestor's rect in window coordinates clips the running rect, and the result is
        // empty once any of them doesn't overlap. A child at x 300, 100 wide, inside a parent
        // spanning 0 to 360 keeps 300 to 360.
        r.apply { if (!intersect(at[0], at[1], at[0] + view.width, at[1] + view.height)) setEmpty() }
    }

    /** The user allows what the app asks for (a permission dialog's Allow), once a request. */
    private fun allow() {
        // The same request object stays here after it is answered, which is why the identity check
        // follows.
        val request = shadowOf(activity).lastRequestedPermission ?: return
        if (request === answered) return
        answered = request
        println("  (the user allows ${request.requestedPermissions.joinToString()})")
        // Grants first and then calls the result callback, so a permission check inside the
        // callback sees the permissions granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    }

    /** Turns the device when the app asked for the other orientation, as a phone does; the activity is recreated. */
    private fun rotate() {
        // Only fixed landscape or portrait requests turn the device; any other mode leaves it as
        // it is.
        val land = when (activity.requestedOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE -> true
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT -> false
            else -> return
        }
        // Nothing happens when the configuration already has the requested orientation.
        if (land == (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)) return
        println("  (the device turns to ${if (land) "landscape" else "portrait"})")
        // The '+' form changes only the orientation qualifier and keeps the rest of the device.
        RuntimeEnvironment.setQualifiers(if (land) "+land" else "+port")
        controller.configurationChange(RuntimeEnvironment.getApplication().resources.configuration)
        // After the change, the recreated activity's window may not be attached yet; visible
        // attaches it so views() and drawing find it.
        if (!activity.window.decorView.isAttachedToWindow) controller.visible()
        run(settle)
    }

    /**
     * The second device's part of QR login: reads the QR code shown on the screen, signs the user in on the
     * backend and confirms the code, as the phone app does (auth/signin, then auth/qr/signIn?token=).
     */
    private fun scan(email: String, password: String) {
        // Reads every shown bitmap image and takes the first that decodes as a QR code; a failed
        // decode only skips that image.
        val link = views().filterIsInstance<ImageView>().mapNotNull { (it.drawable as? BitmapDrawable)?.bitmap }.firstNotNullOfOrNull { b ->
            val pixels = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
            runCatching { QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(b.width, b.height, pixels)))).text }.getOrNull()
        } ?: error("no QR code on the screen")
        println("  (scanned $link)")
        val http = OkHttpClient()
        val json = "application/json".toMediaType()
        // Signs in as the scanning phone would, with a JSON body of username and password.
        val signIn = http.newCall(Request.Builder().url("$base/api/web/auth/signin")
            .post("""{"username":"$email","password":"$password"}""".toRequestBody(json)).build()).execute()
        // Keeps only name=value from the session cookie and drops its attributes; a response
        // without Set-Cookie throws.
        val cookie = signIn.use { it.header("Set-Cookie")!!.substringBefore(";") }
        // Only the token parameter is taken from the scanned link, and the request goes to base
        // whatever host and path the link had.
        val token = Uri.parse(link).getQueryParameter("token")
        http.newCall(Request.Builder().url("$base/api/web/auth/qr/signIn?token=$token").header("Cookie", cookie)
            .post("".toRequestBody(json)).build()).execute().use { println("  (phone: ${it.body!!.string()})") }
    }

    /**
     * Apple's sign-in page's part: its form posts id_token to the redirect_uri of the authorize URL the showing
     * WebView was given; the post goes to that WebView's client as the request inspector hands it on.
     */
    private fun apple(idToken: String) {
        val web = views().filterIsInstance<WebView>().firstOrNull() ?: error("no sign-in page on the screen")
        // The redirect_uri comes from the authorize URL last loaded into the WebView, so the post
        // goes to the address the app gave the page; a URL without it throws.
        val redirect = Uri.parse(shadowOf(web).lastLoadedUrl).getQueryParameter("redirect_uri")!!
        println("  (Apple's page posts id_token to $redirect)")
        (web.webViewClient as RequestInspectorWebViewClient).shouldInterceptRequest(web, WebViewRequest(redirect, "id_token=$idToken"))
    }

    /**
     * Lets the main looper run for ms, while the app's background work (HTTP, Remote Config) answers; an
     * activity the app starts (TvActivity) is launched as the host would.
     */
    private fun run(ms: Long) {
        // Device time advances by exactly the wall time that passed, so the app's delays and
        // timeouts keep pace with real HTTP answers.
        var last = System.currentTimeMillis()
        val end = last + ms
        while (last < end) {
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last)) // the device's clock keeps the wall clock's pace
            last = now
            // Robolectric doesn't launch started activities itself, so each round takes the next
            // started intent.
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            // Only intents for the app's own package are built, from the component's class name;
            // others are only printed.
            if (intent?.component?.packageName == activity.packageName) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                controller = Robolectric.buildActivity(type, intent).setup()
            } else if (intent != null) println("  (opens outside the app: $intent)")
            allow()
            // The short real sleep lets background threads answer between looper advances.
            Thread.sleep(20)
        }
    }

    /** The shown views of every window, the topmost window (a dialog, a bottom sheet) first. */
    private fun views(): Sequence<View> = WindowManagerGlobal.getInstance().let { wm ->
        wm.viewRootNames.reversed().asSequence().mapNotNull { wm.getRootView(it) }.flatMap { views(it) }
    }

    /**
     * Skips whole subtrees that aren't shown and yields parents before their children.
     */
    private fun views(v: View): Sequence<View> = sequence {
        if (!v.isShown) return@sequence
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    /** A link inside a text (a ClickableSpan) whose words are the key, as a finger taps it. */
    private fun link(key: String) = views().filterIsInstance<TextView>().firstNotNullOfOrNull { view ->
        (view.text as? Spanned)?.let { s ->
            s.getSpans(0, s.length, ClickableSpan::class.java).firstOrNull { s.substring(s.getSpanStart(it), s.getSpanEnd(it)).trim().equals(key, true) }
        }?.let { view to it }
    }

    /**
     * Views without an id give null, and runCatching covers ids that aren't resource names.
     */
    private fun idName(v: View) = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null

    /** The view with that id name, else that text or hint; "name#N" takes the Nth such view (from 1). */
    private fun find(arg: String): View {
        // Only a trailing '#' followed by a number is an index, so submit#2 takes the second
        // match, while name#x is searched as written.
        val n = arg.substringAfterLast("#", "").toIntOrNull()
        val key = if (n == null) arg else arg.substringBeforeLast("#")
        // Id names win, matched exactly; text and hint are tried, ignoring case, only when no view
        // has that id name.
        return views().filter { idName(it) == key }.toList().ifEmpty {
            views().filterIsInstance<TextView>().filter { it.text.toString().equals(key, true) || it.hint?.toString().equals(key, true) }.toList()
        }.getOrNull((n ?: 1) - 1) ?: error("no view '$arg' on the screen")
    }

    /**
     * With -Dbounds: each shown view's class, id name, place and size in its window (-Dbounds=all), or only those
     * marked ZERO (0 px with a text, an image or a click), OFF (cut off by the window or a parent that doesn't
     * scroll), COVERED (a touch on its middle goes to another view) or OVER another text.
     */
    private fun bounds() {
        // Collected once, because every check below scans the list again.
        val all = views().toList()
        fun full(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        // A view inside a scrolling container is expected to be cut off, so OFF skips it;
        // containers are recognised by their class's simple name.
        fun scrolls(v: View) = generateSequence(v.parent as? View) { it.parent as? View }.any { it.javaClass.simpleName.contains(Regex("Scroll|RecyclerView|ViewPager|CoordinatorLayout")) }
        // Follows touch dispatch: the children drawn last are tried first, and the deepest
        // clickable view under the point is returned.
        fun hit(v: View, x: Int, y: Int): View? {
            if (!v.isShown || !full(v).contains(x, y)) return null
            if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) hit(v.getChildAt(i), x, y)?.let { return it }
            return v.takeIf { it.isClickable || it.isLongClickable }
        }
        all.forEach { v ->
            val r = shown(v)
            val flags = mutableListOf<String>()
            val content = v.isClickable || (v is TextView && v.text.isNotBlank()) || (v is ImageView && v.drawable != null)
            if (content && (v.width == 0 || v.height == 0)) flags += "ZERO"
            if (content && !scrolls(v) && v.width > 0 && v.height > 0 && r != full(v)) flags += "OFF (shown ${r.toShortString()})"
            // COVERED when the view hit at the shown centre is neither this view nor one of its
            // descendants.
            if (v.isClickable && !r.isEmpty) hit(v.rootView, r.centerX(), r.centerY())?.takeIf { h -> generateSequence(h) { it.parent as? View }.none { it === v } }
                ?.let { flags += "COVERED by ${idName(it) ?: it.javaClass.simpleName}" }
            // A copy of r is intersected because intersect changes the rect it is called on; only
            // texts in the same window are compared.
            if (v is TextView && v.text.isNotBlank() && !r.isEmpty) all.filter { it !== v && it.rootView === v.rootView && it is TextView && it.text.isNotBlank() && Rect(r).intersect(shown(it)) }
                .forEach { flags += "OVER '${(it as TextView).text.take(20)}'" }
            // Indents two spaces for each ancestor, so the printout shows the tree.
            if (flags.isNotEmpty() || System.getProperty("bounds") == "all") println("  ${"  ".repeat(generateSequence(v.parent as? View) { it.parent as? View }.count())}" +
                "${v.javaClass.simpleName}[${idName(v) ?: ""}] ${full(v).toShortString()} ${(v as? TextView)?.let { "'${it.text.take(30)}' " } ?: ""}${flags.joinToString()}")
        }
    }

    private fun show(n: Int, step: String) {
        println("== $n $step: ${activity.javaClass.simpleName}${if (activity.isFinishing) " (the app has closed)" else ""}")
        // Blank fields are listed by their hint, in parentheses.
        views().filterIsInstance<TextView>().filter { it.text.isNotBlank() || !it.hint.isNullOrBlank() }.forEach {
            println("  [${idName(it) ?: it.javaClass.simpleName}] ${it.text.ifBlank { "(${it.hint})" }}")
        }
        if (System.getProperty("bounds") != null) bounds()
        val root = activity.window.decorView
        // At least 1 px each way, because createBitmap throws on a zero size before layout.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        views().filter { it.parent !is View }.toList().asReversed().forEach { window -> // the activity, then its dialogs where their gravity puts them
            val lp = window.layoutParams as WindowManager.LayoutParams
            // A dim-behind window darkens everything drawn so far by its dimAmount: 0.6 gives
            // alpha 153.
            if (lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            // Gravity places the window inside the bitmap, so a centred dialog 300 px wide on a
            // 360 px bitmap starts at x 30.
            val at = Rect().also { Gravity.apply(lp.gravity, window.width, window.height, Rect(0, 0, bitmap.width, bitmap.height), it) }
            canvas.save(); canvas.translate(at.left.toFloat(), at.top.toFloat()); window.draw(canvas); canvas.restore()
        }
        // Files are named by step number, so each run overwrites the PNGs of an earlier run.
        val file = File("target/start/step-$n.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  png: ${file.path}")
    }
}
