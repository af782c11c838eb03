/*
 * Owns the single embedded booking web view and decides which booking page it shows. init must run
 * first to create wvContainer and read the URL language. Until then, refresh, authBookingFlow and
 * the event handlers skip their work through the isInitialized checks. getUrl builds page
 * addresses from remote config, language and tracking parameters. Bus events for login, logout,
 * profile save, foreground and booking requests trigger reloads. Registration on the bus happens
 * only if embedded booking is enabled when the object is first accessed.
 */
package com.obdario.bookingflight

import android.content.Context
import android.webkit.CookieManager
import com.obdario.Configuration
import com.obdario.MainActivity
import com.obdario.R
import com.obdario.Util
import com.obdario.event.ApplicationCameToForegroundEvent
import com.obdario.event.Event
import com.obdario.event.LoginSuccessEvent
import com.obdario.event.LogoutDoneEvent
import com.obdario.event.ProfileDataSaved
import com.obdario.event.ShowBookingWebEvent
import com.obdario.service.PrefsService
import com.obdario.service.RemoteConfService
import com.obdario.ui.bookingflow.BookingFlowView
import com.obdario.ui.common.widgets.topbar.TopBar
import com.github.kittinunf.fuel.util.encodeBase64ToString
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object BookingFlowService {
    lateinit var wvContainer: BookingFlowView

    private var urlLang = "en"
    private val urlProtocol : String = "https"
    private var profileHasBeenLoaded = false
    var lastPageLoadedTimeStamp : Long = 0
    private const val OBDARIO_DOMAIN : String = ".carrier.example"
    private const val OBDARIO_COM_PREPROD_CREDENTIAL = "PREPROD_USER:PREPROD_PASSWORD"
    /**
     * 1800 seconds; reachRefreshLimit treats lastPageLoadedTimeStamp as epoch seconds.
     */
    private const val WebviewRefreshInterval  = 30 * 60
    private val urlBooking: String = "booking"

    private val urlTrack:String
        get() {
            return if(RemoteConfService.isBookingBrowserModeOn())
                "utm_source=app-browser&utm_medium=obdario-app"
            else
                "utm_source=app-webview&utm_medium=obdario-app"
        }

    init {
        if(RemoteConfService.embeddedBookingFlowEnabled()) {
            Event.bus.register(this)
        }
    }

    /**
     * Does nothing without a stored cookie id or when embedded booking is disabled. New cookies
     * are set inside the removal callback, so the removal cannot wipe them.
     */
    fun injectCookieItem(reLoad:Boolean) {
        val cookieManager = CookieManager.getInstance()
        val cookieValue = PrefsService.instance.cookieId

        cookieValue?.let{
            Util.Log.d("Inject cookie id")
           if(RemoteConfService.embeddedBookingFlowEnabled()) {
               cookieManager.removeAllCookies(){ onReceiveValue: Boolean ->
                   if(Configuration.isRelease().not()) {
                       val basicAuthHeader =
                           OBDARIO_COM_PREPROD_CREDENTIAL.encodeBase64ToString()
                       cookieManager.setCookie(
                           OBDARIO_DOMAIN,
                           "authorization=Basic $basicAuthHeader"
                       )
                   }
                   cookieManager.setCookie(OBDARIO_DOMAIN, "OBDARIO_COOKIE_ID=$cookieValue")
                   cookieManager.flush()
                   if (reLoad) refresh(true)
               }
           }
        }
    }

    /**
     * blankPage overrides dest. A dest of "XYZ" inserts destination=XYZ& before the tracking
     * query, and a null dest leaves it out.
     */
    fun getUrl(dest: String? = null, blankPage:Boolean = false): String {
        return if(blankPage)
            Configuration.BLANK_BOOKING_PRELOAD_URL
        else
            if (dest == null) "$urlProtocol://${RemoteConfService.getNewBookingBaseUrl()}/${urlLang}/$urlBooking?$urlTrack"
            else "$urlProtocol://${RemoteConfService.getNewBookingBaseUrl()}/${urlLang}/${urlBooking}?destination=$dest&$urlTrack"
    }

    /**
     * Entries carry no protocol or tracking query, unlike getUrl. Remote-config whitelist entries
     * are appended after them.
     */
    fun getAllowedUrls() : List<String> {
        val list = mutableListOf(
            "${RemoteConfService.getNewBookingBaseUrl()}/${urlLang}/$urlBooking",
            Configuration.BLANK_BOOKING_PRELOAD_URL
        )
        list.addAll(RemoteConfService.getWhiteListUrls())
        return list
    }

    fun getBlockedUrls() : List<String>{
        return RemoteConfService.getBlackListUrls()
    }

    fun init(topBar: TopBar, context: Context) {
        wvContainer = BookingFlowView(context, topBar)
        urlLang = context.resources.getString(R.string.booking_flow_url_lang_parameter)
    }

    /**
     * A false reload does nothing. A hidden view gets the blank preload page instead.
     */
    fun refresh(reload: Boolean) {
        if(::wvContainer.isInitialized)
        if (reload) {
            if (wvContainer.isVisibleToUser()) {
                wvContainer.loadPage(getUrl())
            } else { //load a blank page in background
                wvContainer.loadPage(getUrl(blankPage = true))
            }
        }
    }

    fun authBookingFlow() {
        if(::wvContainer.isInitialized) {
            if(RemoteConfService.embeddedBookingFlowEnabled()) {
                    wvContainer.authBookingFlow()
            }
        }
    }

    private fun reachRefreshLimit():Boolean {
        // A page loaded 1801 seconds ago gives true; exactly 1800 gives false.
        return (System.currentTimeMillis()/1000 - lastPageLoadedTimeStamp) > WebviewRefreshInterval
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ApplicationCameToForegroundEvent) {
        // Reloads only when returning to MainActivity with the view visible and still blank.
        if (::wvContainer.isInitialized && event.baseActivity is MainActivity && wvContainer.isVisibleToUser()) {
            //just have a blank page when in background
            if( wvContainer.inBlankState() )
                wvContainer.loadPage(getUrl())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event:ShowBookingWebEvent) {
        val url = getUrl(event.destCode)
        // A destination request always loads; a plain one loads only if that URL isn't already
        // shown.
        if(::wvContainer.isInitialized && (event.destCode != null || wvContainer.urlAlreadyLoaded(url).not()))
            wvContainer.loadPage(url)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoginSuccessEvent) {
        refresh(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LogoutDoneEvent) {
        if(::wvContainer.isInitialized) {
            wvContainer.clearWebViewCache()
            refresh(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ProfileDataSaved) {
        // The first profile save always reloads; later saves reload only after more than 30
        // minutes since the last page load.
        if(!profileHasBeenLoaded || reachRefreshLimit()) { //refresh only in first load and always when refresh time reach the refresh limit
            profileHasBeenLoaded = true
           refresh(true)
        }
    }

}
