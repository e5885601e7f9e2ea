package com.dradarex.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.dradarex.android.ui.main.MainActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as a device would, with Robolectric as the host: the backend stand-in runs and the app is
 * pointed at it, Robolectric (AppRunner) creates the manifest's App and MainActivity is launched (as a TV with -Dtv, which
 * makes MainActivity hand over to TvActivity). After each step it prints the texts of the visible screen and
 * writes its PNG to target/start/. Not part of the test run (no surefire name pattern matches it):
 *
 *   mvn -B -o test -Dtest=StartApp [-Dtv] [-Dsteps="click:Sign in;type:email=a@b.c;key:DPAD_DOWN;wait:2000"]
 *
 * Steps: click:<view id name or shown text>, type:<EditText id name or hint>=<text>, key:<KEYCODE_ name>,
 * wait:<ms>. Each step, and the start, lets the main looper run for -Dwait ms (default 3000).
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    private val settle = System.getProperty("wait", "3000").toLong()
    private lateinit var activity: Activity

    @Test
    fun start() {
        val backend = BackendServer()
        val base = backend.start()
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        System.setProperty("dradarex.baseUrl", base)
        System.setProperty("firebase.remoteconfig.url", "$base/remote-config")
        if (System.getProperty("tv") != null) RuntimeEnvironment.setQualifiers("w960dp-h540dp-land-television")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        run(settle)
        show(0, "start")
        System.getProperty("steps", "").split(";").map { it.trim() }.filter { it.isNotEmpty() }
            .forEachIndexed { i, step ->
                val (kind, arg) = step.substringBefore(":") to step.substringAfter(":")
                when (kind) {
                    "click" -> find(arg).let { v -> generateSequence(v) { it.parent as? View }.first { it.isClickable }.performClick() }
                    "type" -> (find(arg.substringBefore("=")) as EditText).setText(arg.substringAfter("="))
                    "key" -> KeyEvent.keyCodeFromString(arg.removePrefix("KEYCODE_").let { "KEYCODE_$it" }).let {
                        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, it))
                        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, it))
                    }
                    "wait" -> run(arg.toLong())
                    else -> error("unknown step $step")
                }
                run(settle)
                show(i + 1, step)
            }
        backend.stop()
    }

    /**
     * Lets the main looper run for ms, while the app's background work (HTTP, Remote Config) answers; an
     * activity the app starts (TvActivity) is launched as the host would.
     */
    private fun run(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (intent?.component?.packageName == activity.packageName) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(type, intent).setup().get()
            } else if (intent != null) println("  (opens outside the app: $intent)")
            Thread.sleep(20)
        }
    }

    private fun views(v: View = activity.window.decorView): Sequence<View> = sequence {
        if (!v.isShown) return@sequence
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    private fun idName(v: View) = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null

    private fun find(key: String): View = views().firstOrNull { idName(it) == key }
        ?: views().filterIsInstance<TextView>().firstOrNull { it.text.toString().equals(key, true) || it.hint?.toString().equals(key, true) }
        ?: error("no view '$key' on the screen")

    private fun show(n: Int, step: String) {
        println("== $n $step: ${activity.javaClass.simpleName}")
        views().filterIsInstance<TextView>().filter { it.text.isNotBlank() || !it.hint.isNullOrBlank() }.forEach {
            println("  [${idName(it) ?: it.javaClass.simpleName}] ${it.text.ifBlank { "(${it.hint})" }}")
        }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start/step-$n.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  png: ${file.path}")
    }
}
