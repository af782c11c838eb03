// Part of the start command's host (see StartRunner.kt): the phone around the app. It keeps the activity stack as
// Android does (started activities of the app are created and shown, the one below paused and stopped; a finished one
// is popped, its result delivered and the one below resumed), prints intents to other apps, lets time pass as on a
// phone (Robolectric's clock moves with real time while background threads run) and carries out the steps.
package backend

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.obdario.data.common.local.ObdarioDatabase
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/**
 * [walk]: a folder for the walk of the screens: each tap is a finger's touch on the screen (Screen.touch), and after each
 * step the screen's picture (`NN.png`) and each view's size and place (`NN.txt`) are written there.
 */
class Phone(private val standIn: BackendStandIn, private val echo: Boolean, private val walk: java.io.File? = null) {
    private companion object {
        const val PDF_VIEWER = "com.example.pdfviewer"
    }

    /** An activity on the stack: its controller, the intent that started it, and who waits for its result. */
    private class Shown(val controller: ActivityController<out Activity>, val intent: Intent, val requestCode: Int, val caller: Activity?) {
        val activity: Activity get() = controller.get()
        var stopped = false
        var gone = false
    }

    val output = StringBuilder()
    private val app = RuntimeEnvironment.getApplication()
    private val stack = mutableListOf<Shown>()
    private val browser = Browser { openInApp(it) }
    private var crash: Throwable? = null
    private var lastTick = System.nanoTime()
    private var frame: Bitmap? = null
    private var toasts = 0
    /** The walk's pictures written so far: the next one's number. */
    private var walkScreens = 0
    private val notified = mutableSetOf<String>()
    /** The system's permission dialog while it is open: the request and the activity that waits for its answer. */
    private var permissionRequest: Pair<Intent, Activity>? = null

    private val top: Activity? get() = stack.lastOrNull()?.activity

    init {
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            if (crash == null) crash = IllegalStateException("uncaught in thread ${thread.name}", error)
        }
        bindFirebaseSessionsService()
        // The app runs in its default process, named after its package as on a phone (WorkManager runs work only there).
        app.applicationInfo.processName = app.packageName
        standIn.log = ::say
        browser.install(app)
        installDialer()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = PlayServices.PACKAGE
            longVersionCode = 250_000_000L
            applicationInfo = ApplicationInfo().apply { packageName = PlayServices.PACKAGE; enabled = true }
        })
        connectNetwork()
        // The screen has a brightness, as the system settings hold it on a phone (Robolectric's settings have none).
        android.provider.Settings.System.putInt(app.contentResolver, android.provider.Settings.System.SCREEN_BRIGHTNESS, 128)
        toasts = ShadowToast.shownToastCount()
        // Frames come at the display's rate as the clock moves (by default each frame request advances the clock and
        // runs at once, so an endless animation, such as a progress spinner, never lets the looper idle).
        ShadowChoreographer.setPaused(true)
        // Robolectric's clock starts near zero; a phone has been up for a while (DebounceClickListener drops the clicks
        // of the first second of uptime).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    }

    /** The phone's dialer, which takes the app's DIAL intents (a call is only dialled, not placed), and a PDF viewer. */
    private fun installDialer() {
        val packages = shadowOf(app.packageManager)
        fun install(name: String, activity: String, filter: android.content.IntentFilter) {
            packages.installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply { packageName = name }
            })
            val component = ComponentName(name, activity)
            packages.addActivityIfNotPresent(component)
            packages.addIntentFilterForActivity(component, filter.apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        install("com.android.dialer", "com.android.dialer.DialtactsActivity",
            android.content.IntentFilter(Intent.ACTION_DIAL).apply { addDataScheme("tel") })
        install(PDF_VIEWER, "$PDF_VIEWER.ViewerActivity",
            android.content.IntentFilter(Intent.ACTION_VIEW, "application/pdf").apply { addDataScheme("content") })
    }

    /** What the PDF viewer shows of a document the app hands it (read through the app's content provider): its text lines. */
    private fun showPdf(intent: Intent) {
        val uri = intent.data ?: return
        if (intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION == 0) return say("PDF VIEWER: no permission to read $uri")
        // Read from the provider's descriptor through java.io (Robolectric's ParcelFileDescriptor.close needs java.io opened to it).
        val file = app.contentResolver.openFileDescriptor(uri, "r") ?: return say("PDF VIEWER: $uri can't be read")
        val bytes = java.io.FileInputStream(file.fileDescriptor).use { it.readBytes() }
        val text = String(bytes, Charsets.ISO_8859_1)
        say("PDF VIEWER: ${text.substringBefore('\n')}, ${bytes.size} bytes")
        Regex("""\(((?:\\.|[^\\)])*)\)\s*'""").findAll(text).forEach { line ->
            say("  | " + line.groupValues[1].replace(Regex("""\\(.)"""), "$1"))
        }
    }

    /**
     * The phone is online: its active network has internet (Robolectric's reports no capabilities), and the callbacks
     * that the app registered as it started hear that it is available, as the system tells them.
     */
    private fun connectNetwork() {
        val network = setNetworkCapabilities(transport = null) ?: return
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach { it.onAvailable(network) }
    }

    /** Gives the active network internet, checked by the system (WorkManager's network constraint waits for that), and [transport]. */
    private fun setNetworkCapabilities(transport: Int?): android.net.Network? {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork ?: return null
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        transport?.let { shadowOf(capabilities).addTransportType(it) }
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        return network
    }

    /** `wifi on`: the phone is on a Wi-Fi network (such as an aircraft's), its active network's transport; `wifi off`: back on mobile data. */
    private fun wifi(on: Boolean) {
        setNetworkCapabilities(if (on) NetworkCapabilities.TRANSPORT_WIFI else NetworkCapabilities.TRANSPORT_CELLULAR)
            ?: fail("the phone has no network")
        @Suppress("DEPRECATION")
        app.getSystemService(android.net.wifi.WifiManager::class.java).setWifiEnabled(on)
        say("WIFI: ${if (on) "on a Wi-Fi network" else "off"}")
    }

    @Synchronized
    fun say(line: String) {
        output.appendLine(line)
        if (echo) println(line)
    }

    /** Starts the app as the launcher does (ACTION_MAIN, CATEGORY_LAUNCHER), waits until it settles and prints it. */
    fun launchApp() {
        val launcher = launcher()
        say("== start (launcher: ${launcher.component!!.shortClassName.substringAfterLast('.')})")
        guarded {
            startActivity(launcher, -1)
            settle(before = null)
        }
        printScreen()
    }

    private fun launcher(): Intent {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val activity = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        return launcher.setPackage(null).setClassName(app.packageName, activity.name)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
    }

    /** The user opens the app from the launcher again: a new start once its activities are gone, else its task comes back. */
    private fun launchAgain() {
        val shown = stack.lastOrNull { !it.gone } ?: return startActivity(launcher(), -1)
        if (shown.stopped) shown.controller.restart().resume()
        shown.stopped = false
        say("LAUNCH: the app's open task comes to the front")
    }

    /** Runs one step of the step language and prints the screen after it. */
    fun step(line: String) {
        say("== $line")
        val word = line.substringBefore(' ')
        val rest = line.substringAfter(' ', "").trim()
        guarded {
            when (word) {
                "tap" -> tap(rest)
                "slide" -> slide(rest)
                "type" -> type(rest.substringBefore('=').trim(), rest.substringAfter('=', "").trim())
                "back" -> back()
                "pull" -> pull()
                "home" -> home()
                "launch" -> launchAgain()
                "legacy-booking" -> legacyBooking(rest)
                "package-replaced" -> app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName))
                "open" -> openInApp(Uri.parse(rest))
                "push" -> messagingService { it.onMessageReceived(RemoteMessage.Builder("obdario@fcm.googleapis.com").setData(pairs(pushText(rest))).setMessageId("m${SystemClock.elapsedRealtime()}").build()) }
                "token" -> {
                    Fcm.token = rest
                    messagingService { it.onNewToken(rest) }
                }
                "notification" -> notification(rest)
                "browser" -> browser(rest)
                "webview" -> webview(rest)
                "js" -> js(rest)
                "wifi" -> wifi(rest == "on")
                "backend" -> say(standIn.command(rest.split(Regex("\\s+")).filter { it.isNotEmpty() }))
                "wait" -> waitFor(DataFile.resolve(rest))
                "screen" -> Unit
                // The raw View and semantics trees of the screen, to find what a step should name.
                "dump" -> Screen.windows(top).forEach { dumpTree(it.root, "") }
                else -> fail("unknown step: $line (tap, slide, type, back, pull, home, launch, legacy-booking, package-replaced, open, push, token, notification, browser, webview, js, wifi, backend, wait, screen, dump)")
            }
            settle()
        }
        printScreen()
    }

    private fun fail(message: String): Nothing {
        say("FAILED: $message")
        printScreen()
        throw AssertionError(message)
    }

    /** Runs [block]; a crash of the app is printed with its exception, and stops the run. */
    private fun guarded(block: () -> Unit) {
        try {
            block()
        } catch (failed: AssertionError) {
            throw failed
        } catch (error: Throwable) {
            say("CRASH: $error")
            error.stackTraceToString().lines().drop(1).take(40).forEach { say(it) }
            throw error
        }
    }

    // ---- time --------------------------------------------------------------------------------------------------

    /** Lets time pass: the main looper runs what is due as the clock moves with real time; background threads run. */
    private fun tick() {
        Thread.sleep(5)
        val now = System.nanoTime()
        // Each tick moves the main looper's clock by the real time since the last tick, held to 5
        // to 100 ms. If the host pauses for 2 s, the app's clock moves only 100 ms, so it falls
        // behind a phone's clock, which would move the full 2 s.
        val millis = ((now - lastTick) / 1_000_000).coerceIn(5, 100)
        lastTick = now
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        } catch (early: NullPointerException) {
            // Activity.recreate(): Robolectric's ActivityController.recreate focuses the new window before its first
            // frame has attached it (frames come at the display's rate here); the rest of the recreation is done, so
            // the new activity is made the top resumed one as its recreation would end.
            if (early.stackTrace.none { it.className.endsWith(".ActivityController") && it.methodName == "recreate" }) throw early
            stack.lastOrNull()?.controller?.topActivityResumed(true)
        }
        Screen.layOutCompose(top)
        crash?.let { crash = null; throw it }
        draw()
        pump()
    }

    /**
     * Draws each window whose views changed, as a phone does at its next frame (Robolectric draws nothing, and
     * Compose lays out a change that needs no new measure, such as a navigation's new destination, as it draws).
     */
    private fun draw() {
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        ArrayList(ReflectionHelpers.getField<List<View>>(global, "mViews")).filter { it.isDirty && it.width > 0 && it.height > 0 }.forEach { root ->
            val bitmap = frame?.takeIf { it.width == root.width && it.height == root.height }
                ?: Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { frame = it }
            // A frame's drawing time (the window's attach info), which a view's animation runs by, is the clock's now.
            ReflectionHelpers.getField<Any?>(root, "mAttachInfo")?.let { ReflectionHelpers.setField(it, "mDrawingTime", SystemClock.uptimeMillis()) }
            // Some views can't be drawn on Robolectric's canvas (a bitmap it does not make): the frame is left undrawn
            try { root.draw(Canvas(bitmap)) } catch (_: RuntimeException) { }
        }
        crash?.let { crash = null; throw it }
    }

    /** Waits until the app settles: the screen unchanged and no backend call for 1.5 s (at most 20 s). */
    private fun settle(before: Activity? = top) {
        val start = System.nanoTime()
        var last = fingerprint()
        var lastTop = top
        var lastLines = screenLines()
        var since = System.nanoTime()
        while (System.nanoTime() - start < 20_000_000_000L) {
            repeat(10) { tick() }
            val now = fingerprint()
            // A screen that the app passed through on its way (such as the splash) is printed as it was last seen.
            if (top !== lastTop && lastTop != null && lastTop !== before) lastLines.forEach { say(it) }
            lastTop = top
            lastLines = screenLines()
            if (now != last) {
                last = now
                since = System.nanoTime()
            } else if (System.nanoTime() - since > 1_500_000_000L && shadowOf(Looper.getMainLooper()).isIdle) {
                return
            }
        }
    }

    private fun fingerprint(): String =
        "${System.identityHashCode(top)} ${synchronized(standIn.state) { standIn.state.calls.size }}\n" + screenLines().joinToString("\n")

    private fun waitFor(what: String) {
        val seconds = what.toDoubleOrNull()
        if (seconds != null) {
            val end = System.nanoTime() + (seconds * 1e9).toLong()
            while (System.nanoTime() < end) tick()
            return
        }
        val end = System.nanoTime() + 30_000_000_000L
        while (System.nanoTime() < end) {
            if (screenLines().any { it.contains(what, ignoreCase = true) }) return
            repeat(5) { tick() }
        }
        fail("not shown within 30 s: $what")
    }

    /** The app's windows, and the system's permission dialog over them while it is open. */
    private fun screenLines(): List<String> = Screen.lines(top) + (permissionRequest?.let { (request, _) ->
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES).orEmpty()
        listOf("  -- system dialog: allow the app ${names.joinToString { it.substringAfterLast('.') }}?", "  Allow [tap]", "  Don't allow [tap]")
    } ?: emptyList())

    private fun printScreen() {
        screenLines().forEach { say(it) }
        walk?.let { folder ->
            val name = "%02d".format(walkScreens++)
            folder.mkdirs()
            val display = app.resources.displayMetrics
            java.io.File(folder, "$name.png").outputStream().use { Screen.picture(top, display.widthPixels, display.heightPixels).compress(Bitmap.CompressFormat.PNG, 100, it) }
            java.io.File(folder, "$name.txt").writeText((listOfNotNull(output.lines().lastOrNull { it.startsWith("== ") }) + Screen.layoutLines(top)).joinToString("\n"))
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount()
            @Suppress("DEPRECATION")
            say("TOAST: ${ShadowToast.getTextOfLatestToast() ?: ShadowToast.getLatestToast()?.view?.let { texts(it) }}")
        }
        val manager = app.getSystemService(NotificationManager::class.java)
        shadowOf(manager).activeNotifications.forEach { posted ->
            val key = "${posted.key}@${posted.postTime}"
            if (notified.add(key)) say("NOTIFICATION: ${notificationText(posted.notification)}")
        }
    }

    // ---- the activity stack -----------------------------------------------------------------------------------

    /** Handles what the app started since the last look, and the activities that finished. */
    private fun pump() {
        while (true) {
            // Robolectric starts no activity the app asks for; it only records the intents. They
            // are taken here one by one and put on the stack as Android would start them. One that
            // was also recorded as started for a result gets that request code, else -1.
            val intent = shadowOf(app).nextStartedActivity ?: break
            val forResult = shadowOf(app).peekNextStartedActivityForResult()
            val requestCode = if (forResult != null && forResult.intent.filterEquals(intent)) {
                shadowOf(app).nextStartedActivityForResult.requestCode
            } else -1
            startActivity(intent, requestCode)
        }
        for (shown in stack.toList().asReversed()) {
            if (!shown.gone && (shown.activity.isFinishing || shown.activity.isDestroyed)) finish(shown)
        }
    }

    /** Where [intent] goes: an activity class of the app, or null for another app. */
    private fun appActivity(intent: Intent): ActivityInfo? {
        val component = intent.component
            ?: app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.let { ComponentName(it.packageName, it.name) }
            ?: return null
        if (component.packageName != app.packageName) return null
        return runCatching { app.packageManager.getActivityInfo(component, 0) }.getOrNull()
            ?: ActivityInfo().apply { name = component.className; packageName = app.packageName }
    }

    private fun startActivity(intent: Intent, requestCode: Int) {
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS && top != null) {
            permissionRequest = intent to top!!
            return
        }
        val info = appActivity(intent)
        if (info == null) {
            outside(intent)
            return
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<out Activity>
        intent.component = ComponentName(app.packageName, info.name)
        val flags = intent.flags
        val singleTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0
        // A launch mode beyond singleTask, such as singleInstance, is handled here as singleTask
        // on the one stack, while Android gives a singleInstance activity a task of its own.
        val clearTop = flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 || info.launchMode >= ActivityInfo.LAUNCH_SINGLE_TASK
        val live = stack.filter { !it.gone }
        val below: List<Shown>
        if (flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0 && flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            below = live
        } else if (clearTop && live.any { it.activity.javaClass == type }) {
            val existing = live.last { it.activity.javaClass == type }
            val above = live.subList(live.indexOf(existing) + 1, live.size)
            if (singleTop || info.launchMode >= ActivityInfo.LAUNCH_SINGLE_TASK) {
                above.asReversed().forEach { it.activity.finish(); destroy(it) }
                existing.controller.newIntent(intent)
                if (existing.stopped) existing.controller.restart().resume()
                existing.stopped = false
                return
            }
            below = above + existing
        } else if (singleTop && live.lastOrNull()?.activity?.javaClass == type) {
            live.last().controller.newIntent(intent)
            return
        } else {
            below = emptyList()
        }
        val previous = live.lastOrNull()
        if (previous?.stopped == false) previous.controller.pause()
        val shown = Shown(Robolectric.buildActivity(type, intent), intent, requestCode, previous?.activity)
        stack += shown
        shown.controller.setup()
        if (previous != null && !previous.stopped) {
            previous.controller.stop()
            previous.controller.saveInstanceState(Bundle())
            previous.stopped = true
        }
        below.forEach { it.activity.finish(); destroy(it) }
    }

    /** Pops a finished activity: the one below gets its result and is resumed (if it was on top). */
    private fun finish(shown: Shown) {
        val live = stack.filter { !it.gone }
        // An activity that finishes while not on top is destroyed here without its result reaching
        // its caller, unlike Android, which keeps the result and delivers it when the caller
        // resumes.
        if (live.lastOrNull() !== shown) {
            destroy(shown)
            return
        }
        shown.controller.pause()
        shown.gone = true
        val previous = stack.lastOrNull { !it.gone }
        if (previous != null) {
            if (previous.stopped) previous.controller.restart()
            previous.stopped = false
            if (shown.requestCode >= 0 && shown.caller === previous.activity) {
                val result = shadowOf(shown.activity)
                shadowOf(previous.activity).receiveResult(shown.intent, result.resultCode, result.resultIntent)
            }
            previous.controller.resume()
        }
        shown.controller.stop()
        shown.controller.destroy()
        stack.remove(shown)
    }

    private fun destroy(shown: Shown) {
        if (!shown.stopped) shown.controller.pause().stop()
        shown.controller.destroy()
        shown.gone = true
        stack.remove(shown)
    }

    /** An intent to another app: printed; a page of the stand-in opened in the browser is fetched and printed. */
    private fun outside(intent: Intent) {
        val resolved = intent.`package` ?: intent.component?.packageName
            ?: app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
        say("OUTSIDE: ${describe(intent)} -> ${resolved ?: "(no app answers it)"}")
        val uri = intent.data
        if (resolved == PDF_VIEWER) showPdf(intent)
        if (resolved == Browser.CHROME && intent.action == Intent.ACTION_VIEW && uri != null) {
            browser.open(uri.toString()).forEach { say(it) }
            if (browser.showTab(intent)) say("BROWSER: the page is in a Custom Tab over the app (back closes it)")
        }
    }

    private fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).joinToString(" ") { texts(view.getChildAt(it)) }.trim()
        else -> ""
    }

    @Suppress("DEPRECATION")
    private fun describe(intent: Intent): String = buildString {
        append(intent.action?.removePrefix("android.intent.action.") ?: "(no action)")
        intent.data?.let { append(" $it") }
        intent.type?.let { append(" type=$it") }
        intent.component?.let { append(" component=${it.flattenToShortString()}") }
        val extras = intent.extras ?: return@buildString
        for (key in extras.keySet().sorted().filter { !it.startsWith("android.support.customtabs") && !it.startsWith("androidx.browser") }) {
            when (val value = extras.get(key)) {
                is Intent -> append(" $key={${describe(value)}}")
                is Long -> append(" ${key.substringAfterLast('.')}=" + if (value > 946684800000L) SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(value)) else value)
                is String, is Number, is Boolean, is CharSequence -> append(" ${key.substringAfterLast('.')}=$value")
                else -> Unit
            }
        }
    }

    /** A VIEW intent for [uri], as a browser, a link or a notification hands it to the app (through its manifest). */
    private fun openInApp(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val info = appActivity(intent.cloneFilter())
        if (info == null) {
            say("OPEN: no activity of the app takes $uri")
            return
        }
        say("OPEN: $uri -> ${info.name.substringAfterLast('.')}")
        intent.setPackage(app.packageName)
        startActivity(intent, -1)
    }

    // ---- steps ------------------------------------------------------------------------------------------------

    private fun tap(what: String) {
        permissionRequest?.let { (request, activity) ->
            val allow = when (what.lowercase()) {
                "allow" -> true
                "don't allow", "dont allow" -> false
                else -> fail("the system asks for a permission first: tap Allow or Don't allow")
            }
            answerPermissions(request, activity, allow)
            return
        }
        val item = Screen.find(top, what) ?: fail("not on the screen: $what")
        (if (walk != null) Screen.touch(item, what) else Screen.tap(item, what))?.let { fail(it) }
    }

    /** A finger drags a slide-to-confirm bar (a SeekBar: [what], else the one shown) from its thumb to its end. */
    private fun slide(what: String) {
        val bar = (if (what.isEmpty()) Screen.windows(top).reversed().firstNotNullOfOrNull { seekBar(it.root) } else Screen.find(top, what)?.view)
            as? android.widget.AbsSeekBar ?: fail("no slide bar on the screen: $what")
        if (!bar.isEnabled) fail("disabled: slide $what")
        // The finger goes down on the thumb as the bar hit-tests it (its bounds as the bar holds them), then to the end.
        val y = bar.thumb.bounds.exactCenterY()
        val from = bar.thumb.bounds.exactCenterX()
        val to = (bar.width - bar.paddingRight).toFloat()
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, at: Long) =
            android.view.MotionEvent.obtain(down, at, action, x, y, 0).also { bar.dispatchTouchEvent(it); it.recycle() }
        touch(android.view.MotionEvent.ACTION_DOWN, from, down)
        (1..10).forEach { touch(android.view.MotionEvent.ACTION_MOVE, from + (to - from) * it / 10, down + it * 20L) }
        touch(android.view.MotionEvent.ACTION_UP, to, down + 220)
    }

    private fun seekBar(view: View): View? = when {
        !view.isShown -> null
        view is android.widget.AbsSeekBar -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { seekBar(view.getChildAt(it)) }
        else -> null
    }

    private fun type(field: String, text: String) {
        val item = Screen.find(top, field, fields = true) ?: fail("no such field on the screen: $field")
        // On the walk, a finger touches the field first.
        if (walk != null && item.view != null) Screen.touch(item, field)?.let { fail(it) }
        Screen.type(item, text)?.let { fail(it) }
    }

    /** A finger pulls the screen down (pull to refresh): from its upper quarter over half its height, then lifts. */
    private fun pull() {
        val root = (top ?: fail("no activity")).window.decorView
        val x = root.width / 2f
        val from = root.height / 4f
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            tick()
        }
        touch(MotionEvent.ACTION_DOWN, from)
        (1..20).forEach { touch(MotionEvent.ACTION_MOVE, from + it * root.height / 40f) }
        touch(MotionEvent.ACTION_UP, from + root.height / 2f)
    }

    /** The system back: to the topmost window (a dialog or sheet), else to the activity's back dispatcher. */
    private fun back() {
        permissionRequest?.let { (request, activity) -> answerPermissions(request, activity, false); return }
        if (browser.closeTab()) { say("BROWSER: Custom Tab closed"); return }
        val activity = top ?: fail("no activity")
        val window = Screen.windows(activity).lastOrNull()
        if (window != null && window.kind != "activity") {
            window.root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            window.root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        } else if (activity is ComponentActivity) {
            activity.onBackPressedDispatcher.onBackPressed()
        } else {
            @Suppress("DEPRECATION")
            activity.onBackPressed()
        }
    }

    /**
     * `legacy-booking REF LASTNAME`: the app's older booking table holds the booking REF of a passenger LASTNAME, as the
     * previous version of the app left it (not yet moved to the orders API).
     */
    private fun legacyBooking(rest: String) {
        val (reference, lastName) = rest.split(Regex("\\s+")).takeIf { it.size == 2 } ?: fail("legacy-booking REF LASTNAME")
        val passengers = JsonArray().apply { add(JsonObject().apply { addProperty("lastName", lastName) }) }.toString()
        val database = ObdarioDatabase.getDatabase(app)
        // Room refuses the main thread; its transaction tells the app's observers of the table.
        kotlin.concurrent.thread {
            database.runInTransaction {
                database.openHelper.writableDatabase.execSQL("INSERT INTO booking (recLoc, passengers) VALUES (?, ?)", arrayOf(reference, passengers))
            }
        }.join()
    }

    /** The home button: the app goes to the background (its top activity paused and stopped), as another app comes in front. */
    private fun home() {
        val shown = stack.lastOrNull { !it.gone } ?: fail("no activity")
        // Going home stops the activity without saving its instance state, unlike startActivity
        // above and unlike Android, which calls onSaveInstanceState when a visible activity is
        // stopped this way.
        if (!shown.stopped) shown.controller.pause().stop()
        shown.stopped = true
        say("HOME: the app is in the background")
    }

    /** The user answers the system's permission dialog: granted (or not), and the activity gets the answer. */
    private fun answerPermissions(request: Intent, activity: Activity, allow: Boolean) {
        permissionRequest = null
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES).orEmpty()
        if (allow) shadowOf(app).grantPermissions(*names) else shadowOf(app).denyPermissions(*names)
        val result = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                IntArray(names.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result)
    }

    /** The manifest's messaging service (the one answering com.google.firebase.MESSAGING_EVENT), as FCM starts it. */
    private fun messagingService(deliver: (FirebaseMessagingService) -> Unit) {
        val query = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val name = app.packageManager.queryIntentServices(query, 0).firstOrNull()?.serviceInfo?.name
            ?: fail("the manifest has no service for com.google.firebase.MESSAGING_EVENT")
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildService(Class.forName(name) as Class<Service>).create()
        // The message or token is handed to the service on the step's own thread, between its
        // create and destroy, while FCM calls onMessageReceived and onNewToken on a background
        // thread of the service.
        deliver(controller.get() as FirebaseMessagingService)
        controller.destroy()
    }

    /**
     * A push's data as written in the step: `{{date+N}}` as in the data file, and `{{conversation}}`, the app's latest
     * chat conversation (its id is made on the device; the messaging service's pushes name it).
     */
    private fun pushText(text: String): String {
        val resolved = DataFile.resolve(text)
        if (!resolved.contains("{{conversation}}")) return resolved
        val chats = org.koin.core.context.GlobalContext.get().get<com.obdario.ui.more.livechat.SmiRepository>()
        val latest = kotlinx.coroutines.runBlocking { chats.getLatestConversation() } ?: fail("no chat conversation on the device")
        return resolved.replace("{{conversation}}", latest.conversationId.toString())
    }

    /** Taps the newest posted notification (or the newest whose text holds [text]): its content intent is sent. */
    private fun notification(text: String) {
        val manager = app.getSystemService(NotificationManager::class.java)
        val posted = shadowOf(manager).activeNotifications.sortedBy { it.postTime }
            .lastOrNull { text.isEmpty() || notificationText(it.notification).contains(text, ignoreCase = true) }
            ?: fail("no notification" + if (text.isEmpty()) "" else " with $text")
        val content: PendingIntent = posted.notification.contentIntent ?: fail("the notification has no content intent")
        content.send()
        if (posted.notification.flags and android.app.Notification.FLAG_AUTO_CANCEL != 0) manager.cancel(posted.tag, posted.id)
    }

    private fun notificationText(notification: android.app.Notification): String {
        val extras = notification.extras
        return listOfNotNull(extras.getCharSequence("android.title"), extras.getCharSequence("android.text"))
            .joinToString(" / ")
    }

    private fun browser(rest: String) {
        val fields = pairs(rest.removeSuffix("submit").trim())
        browser.submit(fields).forEach { say(it) }
    }

    private fun webView(): WebView {
        val views = Screen.windows(top).asReversed().flatMap { it.items }.mapNotNull { it.view as? WebView }
        return views.firstOrNull() ?: fail("no WebView on the screen")
    }

    /** The WebView navigates to [url]: its client sees the navigation, and the page loads unless the client took it. */
    private fun webview(url: String) {
        val view = webView()
        val client = shadowOf(view).webViewClient
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        if (client != null && client.shouldOverrideUrlLoading(view, request)) {
            say("WEBVIEW: the app took $url")
            return
        }
        // Robolectric's WebView loads no page and calls no client callback, so onPageStarted (with
        // no favicon) and onPageFinished are called here at once, whereas Android's WebView calls
        // them later as the page loads.
        view.loadUrl(url)
        client?.onPageStarted(view, url, null)
        client?.onPageFinished(view, url)
    }

    /** Calls the WebView's JavaScript interface NAME's method with string arguments, as the page's script would. */
    private fun js(call: String) {
        val match = Regex("""(\w+)\.(\w+)\((.*)\)""").matchEntire(call) ?: fail("js NAME.method(args…): $call")
        val (name, method, argText) = match.destructured
        val target = shadowOf(webView()).getJavascriptInterface(name) ?: fail("the WebView has no JavaScript interface $name")
        val args = Regex("""\s*("([^"]*)"|'([^']*)'|[^,]+)\s*(,|$)""").findAll(argText).map {
            it.groupValues[2].ifEmpty { it.groupValues[3].ifEmpty { it.groupValues[1].trim() } }
        }.filter { it.isNotEmpty() || argText.isNotBlank() }.toList()
        val found = target.javaClass.methods.firstOrNull {
            it.name == method && it.parameterCount == args.size && it.isAnnotationPresent(JavascriptInterface::class.java)
        } ?: fail("${target.javaClass.simpleName} has no @JavascriptInterface $method with ${args.size} arguments")
        val values = found.parameterTypes.zip(args).map { (type, arg) ->
            when (type) {
                Int::class.javaPrimitiveType, Int::class.javaObjectType -> arg.toInt()
                Long::class.javaPrimitiveType, Long::class.javaObjectType -> arg.toLong()
                Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> arg.toBoolean()
                Double::class.javaPrimitiveType, Double::class.javaObjectType -> arg.toDouble()
                else -> arg
            }
        }
        // The method runs on the step's thread, whereas Android's WebView calls a JavaScript
        // interface's methods on a background thread of its own.
        found.invoke(target, *values.toTypedArray())?.let { say("js returned: $it") }
    }

    private fun dumpTree(v: View, indent: String) {
        say(indent + v.javaClass.simpleName + " vis=" + v.visibility + " " + v.width + "x" + v.height + " " + Screen.resourceName(v) + ((v as? TextView)?.text?.let { " '" + it + "'" } ?: ""))
        if (v is androidx.compose.ui.platform.ViewRootForTest) dumpNode(v.semanticsOwner.unmergedRootSemanticsNode, indent + "  ")
        if (v is ViewGroup) for (i in 0 until v.childCount) dumpTree(v.getChildAt(i), indent + "  ")
    }

    private fun dumpNode(n: androidx.compose.ui.semantics.SemanticsNode, indent: String) {
        say(indent + "node placed=" + n.layoutInfo.isPlaced + " pos=" + n.positionInRoot + " size=" + n.size + " " + n.config.toString().take(150))
        n.children.forEach { dumpNode(it, indent + "  ") }
    }

    /** `key=value key2="a value"` pairs. */
    private fun pairs(text: String): Map<String, String> =
        Regex("""(\S+?)=("([^"]*)"|'([^']*)'|(\S*))""").findAll(text).associate {
            it.groupValues[1] to it.groupValues[3].ifEmpty { it.groupValues[4].ifEmpty { it.groupValues[5] } }
        }
}

/**
 * Robolectric runs no bound service: a bind gets a null binder unless one is registered. Firebase Sessions
 * (Crashlytics') binds its lifecycle service at the start and sends it each activity's foreground and background,
 * so it gets the service's own binder, also if it bound already.
 */
fun bindFirebaseSessionsService() {
    val app = RuntimeEnvironment.getApplication()
    @Suppress("UNCHECKED_CAST") // the class is internal to Firebase Sessions
    val serviceClass = Class.forName("com.google.firebase.sessions.SessionLifecycleService") as Class<Service>
    val service = ComponentName(app, serviceClass)
    val binder = Robolectric.buildService(serviceClass).create().get().onBind(Intent())
    shadowOf(app).setComponentNameAndServiceForBindService(service, binder)
    shadowOf(app).boundServiceConnections.forEach { it.onServiceConnected(service, binder) }
}
