package com.obdario

import android.app.Application
import android.content.Context
import android.database.CursorWindow
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.SvgDecoder
import coil.util.DebugLogger
import com.akamai.botman.CYFMonitor
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumConfiguration
import com.datadog.android.rum.tracking.FragmentViewTrackingStrategy
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.backend.FuelDatadogRequestInterceptor
import com.obdario.backend.FuelDatadogResponseInterceptor
import com.obdario.data.common.local.prefs.SharedPrefsDataLocal
import com.obdario.data.consents.model.ConsentTextId
import com.obdario.di.AppModule
import com.obdario.di.viewModelModule
import com.obdario.domain.consents.ConsentsService
import com.obdario.logger.Log
import com.obdario.pushnotification.ObdarioNotificationChannels
import com.obdario.pushnotification.PushNotificationRegistrationService
import com.obdario.service.RemoteConfService
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.interceptors.LogRequestAsCurlInterceptor
import com.google.firebase.FirebaseApp
import com.gu.toolargetool.TooLargeTool
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.TimeoutCancellationException
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.GlobalContext
import org.koin.core.logger.Level
import org.koin.ksp.generated.module

class ObdarioApplication : Application(), ImageLoaderFactory, androidx.work.Configuration.Provider {

    companion object {
        private val cyfInitDone = CompletableDeferred<Boolean>()
        private var appContext: Application? = null

        /**
         * Never throws on timeout: it logs the exception and returns, so callers go on whether or
         * not CYF finished initializing.
         */
        suspend fun waitCYFInit() {
            try {
                withTimeout(10_000) {
                    cyfInitDone.await()
                }
            } catch (e: TimeoutCancellationException) {
                FirebaseGA4Analytics.trackException(IllegalStateException("Failed to await cyfInitDone", e))
            }
        }

        /**
         * Convenience for getting the [Context]. This is meant to be used for the simplest of operations - loading a
         * resource value, accessing a [SharedPreferences] value etc. It is defined as a **`val`,** _not a function._
         */
        val context: Context
            get() = appContext ?: throw RuntimeException(
                "Android app context is null. The context can only be null if it is being accessed from static " +
                        "initializers. Don't do that."
            )
    }

    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder()
            .setMinimumLoggingLevel(android.util.Log.INFO)
            .build()

    override fun onCreate() {
        // Must run before super.onCreate() and before every init step, since they may read
        // ObdarioApplication.context, which throws while appContext is null.
        setContext()

        super.onCreate()
        // Koin has to start before the other steps, which may resolve dependencies from it.
        initKoin()
        initLogger()
        overrideForceDarkMode()
        initFirebase()
        // Runs after initFirebase because the GA4 tracker uses Firebase, and before initCYFMonitor
        // and initWebView, whose failures are reported through it.
        initAnalytics()
        initCYFMonitor()
        initAppLifecycleObserver()
        initFuel()
        initWebView()
        initSQLite()
        initSingletons()
        saveAppLaunchTime()
    }

    private fun initAnalytics() {
        // Both consents default to false when missing from the map, so analytics and ads start
        // opted out until the user consents.
        val consentMap = ConsentsService.getInstance().getCookieConsentStatuses()
        val isAnalyticsOptIn = consentMap.getOrDefault(ConsentTextId.COOKIE_ANALYTICS.id, false)
        val isAdsConsent = consentMap.getOrDefault(ConsentTextId.COOKIE_ADS.id, false)

        // Datadog is set up only when remote config enables it. initFuel checks the same flag, so
        // its Datadog interceptors are added only in that same case.
        if (RemoteConfService.isDatadogEnabled()) {
            initDatadog(isAnalyticsOptIn)
        }
        initGA4Analytics(isAnalyticsOptIn, isAdsConsent)
    }

    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .crossfade(true)
            .components {
                // Passing false to the SVG decoder factory turns off its MIME-type sniffing.
                add(SvgDecoder.Factory(false))
            }
            .logger(DebugLogger(android.util.Log.VERBOSE))
            .build()
    }

    private fun initKoin() {
        GlobalContext.startKoin {
            androidLogger(Level.DEBUG)
            androidContext(this@ObdarioApplication)
            modules(
                AppModule().module,
                viewModelModule
            )
        }
    }

    private fun initLogger() {
        Log.init("Airline")
        TooLargeTool.startLogging(this)
    }

    private fun initDatadog(isAnalyticsOptIn: Boolean) {
        // Create the configuration instance for the Datadog Android library.
        val configuration = com.datadog.android.core.configuration.Configuration
            .Builder(
                // Get your client token from the Datadog console.
                clientToken = "<DATADOG_CLIENT_TOKEN>",
                env = "release",
                variant = "prod",
            )
            .setCrashReportsEnabled(true)
            .useSite(DatadogSite.EU1)
            .build()

        // Initialize the Datadog Android library with your configuration instance.
        Datadog.initialize(
            context = this,
            configuration = configuration,
            trackingConsent = if (isAnalyticsOptIn) TrackingConsent.GRANTED
            else TrackingConsent.NOT_GRANTED
        )

        // Enabling RUM registers its monitor centrally, so it can be retrieved later for manual
        // instrumentation (e.g.: custom actions, resources, errors, etc...).
        // Get your application ID from the Datadog console.
        val rumConfiguration = RumConfiguration.Builder("<DATADOG_APPLICATION_ID>")
            // Enable automatic logging of interesting RUM events.
            .trackUserInteractions()
            .setSessionSampleRate(RemoteConfService.getDatadogRumSessionRate().toFloat())
            .trackLongTasks(100L)
            .useViewTrackingStrategy(FragmentViewTrackingStrategy(true))
            .build()
        Rum.enable(rumConfiguration)
    }

    /**
     * Forces the app to use normal (light theme) mode. Makes sure the webview components will not
     * be rendered as dark theme.
     */
    private fun overrideForceDarkMode() {
        // TODO should we do this? would we instead want this just for webviews
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    private fun setContext() {
        // Fails if onCreate runs twice in one process, so appContext is set only once.
        require(appContext == null)
        appContext = this
    }

    private fun initFirebase() {
        FirebaseApp.initializeApp(this)
    }

    private fun initCYFMonitor() {
        // The CYF SDK is only started in the main process; in other processes cyfInitDone is never
        // completed, so waitCYFInit waits the full 10 s and then reports a timeout.
        if ("com.obdario" == getProcessName()) {
            GlobalScope.launch {
                // Completes the deferred with false after 11 s so it never stays pending if the
                // SDK never calls back. This is longer than the 10 s await timeout in waitCYFInit,
                // so a waiter that hits the timeout is reported before this fallback fires.
                delay(11_000)
                cyfInitDone.complete(false)
            }
            CYFMonitor.setSDKInitCallBack(object : CYFMonitor.CYFSDKInitCallback {
                override fun onSDKInitSuccess() {
                    // A CompletableDeferred keeps only its first completion, so whichever of
                    // success, failure or the 11 s fallback happens first decides the result.
                    cyfInitDone.complete(true)
                }

                override fun onSDKInitFailure(error: String) {
                    cyfInitDone.complete(false)
                    FirebaseGA4Analytics.trackException(
                        IllegalStateException("Failed to initialize CYFMonitor: $error")
                    )
                }
            })
            CYFMonitor.enableBackground()

            CYFMonitor.initializeSDK(this, "https://api.airline.example")
        }
    }

    private fun initAppLifecycleObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationObserver())
    }

    /**
     * Initialises Fuel library - common interceptors and customisations.
     */
    private fun initFuel() {
        // To get curl around the requests, allow printing out the response and enabling logging in non-release builds
        if (!Configuration.isRelease()) {
            Fuel.trace = true
            FuelManager.instance.apply {
                addRequestInterceptor(LogRequestAsCurlInterceptor)
            }
        }
        // If datadog is enabled and client token exists, then initialise datadog interceptors
        if ("<DATADOG_CLIENT_TOKEN>".isNotEmpty() && RemoteConfService.isDatadogEnabled()) {
            FuelManager.instance.apply {
                addRequestInterceptor(FuelDatadogRequestInterceptor)
                addResponseInterceptor(FuelDatadogResponseInterceptor)
            }
        }
    }

    private fun initWebView() {
        try {
            val processName = getProcessName()

            // Use a separate WebView data directory for processes other than the main one
            if ("com.obdario" != processName) {
                // Each non-main process gets its own WebView data directory, suffixed with its
                // process name. This has to happen before any WebView is used in that process, and
                // a failure is only reported.
                WebView.setDataDirectorySuffix(processName)
            }
            WebView.setWebContentsDebuggingEnabled(Configuration.isDebuggable(this))
        } catch (e: Exception) {
            FirebaseGA4Analytics.trackException(e)
        }
    }

    /**
     * Uses reflection on a private platform field, so it can fail on some Android versions; any
     * failure is reported and the platform default window size stays in effect.
     */
    private fun initSQLite() {
        // Increase the maximum cursor window size to 100 MB
        try {
            val field = CursorWindow::class.java.getDeclaredField("sCursorWindowSize")
            field.isAccessible = true
            // The field is static, so null is passed as the instance. 100 * 1024 * 1024 =
            // 104,857,600 bytes, and this only affects cursor windows created after this call.
            field.set(null, 100 * 1024 * 1024) // 100 MB
        } catch (e: Exception) {
            FirebaseGA4Analytics.trackException(e)
        }
    }

    private fun initGA4Analytics(isAnalyticsOptIn: Boolean, isAdsConsent: Boolean) {
        FirebaseGA4Analytics.init(this, isAnalyticsOptIn)
        FirebaseGA4Analytics.initPersonalisedAds(isAnalyticsOptIn, isAdsConsent)

    }

    private fun initSingletons() {
        // The consents service is prepared here after analytics was already set up from its
        // current cookie statuses.
        ConsentsService.getInstance().doOnAppStart()
        // init push notifications
        PushNotificationRegistrationService.getInstance()
        ObdarioNotificationChannels.registerNotificationChannels()
        RemoteConfService.getLatestVersion()
    }

    /**
     * Saves the app launch time, keeping the previous one
     */
    private fun saveAppLaunchTime() {
        val sharedPrefsDataLocal = SharedPrefsDataLocal.getInstance()
        val lastSavedTimestamp = sharedPrefsDataLocal.currentAppLaunchTimeStampMs
        val nowTimestamp = System.currentTimeMillis()
        // On the first launch there is no stored time, so both previous and current are set to
        // now. Later launches move the old current value into previous, e.g. stored 1000 at launch
        // 5000 gives previous 1000 and current 5000.
        if (lastSavedTimestamp == null) {
            sharedPrefsDataLocal.currentAppLaunchTimeStampMs = nowTimestamp
            sharedPrefsDataLocal.previousAppLaunchTimeStampMs = nowTimestamp
        } else {
            // update previous and current timestamp
            sharedPrefsDataLocal.previousAppLaunchTimeStampMs =
                sharedPrefsDataLocal.currentAppLaunchTimeStampMs
            sharedPrefsDataLocal.currentAppLaunchTimeStampMs = nowTimestamp
        }
    }
}
