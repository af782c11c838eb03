/*
 * Base activity that adds shared behaviour to each screen: a view-inflation wrapper, logging, a
 * booking view model, and event-bus registration between onStart and onStop. The updateOnResume
 * flag decides whether a resume refreshes data. It is set from saved state, from the REFRESH
 * extra, or by onPause, and it is cleared by onActivityResult and after each resume check. A
 * refresh either starts the wifi whitelist call, whose completion event calls
 * updateBookingsAndProfile, or calls that method directly when the repository says an update is
 * due.
 */
package com.obdario

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.obdario.Util.IntentExtras
import com.obdario.backend.Backend
import com.obdario.db.BookingDao
import com.obdario.db.ObdarioDatabase
import com.obdario.event.Event
import com.obdario.event.WifiWhiteListCompletedEvent
import com.obdario.loginui.LoginActivity
import com.obdario.service.PrefsService
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class BaseActivity : BaseBaseActivity() {

    lateinit var baseViewModel: BaseViewModel
    lateinit var bookingDao: BookingDao
    internal var serverErrorReceived = false
    internal var updateOnResume = false

    /**
     * The parent's attachBaseContext wraps the language-adjusted context again, so the context
     * ends up wrapped twice.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLogger()
        // A restored instance always refreshes, because onSaveInstanceState stores true. A fresh
        // launch uses the REFRESH intent extra, which defaults to false.
        updateOnResume = savedInstanceState?.getBoolean(IntentExtras.REFRESH)
                ?: intent.getBooleanExtra(IntentExtras.REFRESH, false)
        val application = application
        bookingDao = ObdarioDatabase.getDatabase(application).bookingDao()
        baseViewModel = ViewModelProvider(
            this,
            BaseViewModelFactory(bookingDao, application)
        ).get(BaseViewModel::class.java)
        // The observer only prints the bookings it receives.
        baseViewModel.allBookings.observe(this, Observer { bookings ->
            bookings?.let { print("NEW_BASEACTIVITY bookings $it") }
        })

    }

    override fun onStart() {
        super.onStart()
        Event.getBus().register(this)
    }

    override fun onStop() {
        // Pairs with the register call in onStart, so bus events reach the activity only while it
        // is started.
        Event.getBus().unregister(this)
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(IntentExtras.REFRESH, true)
    }

    override fun onPause() {
        super.onPause()
        // Any return from the background or another screen refreshes on the next resume, unless
        // onActivityResult, which runs before onResume, clears the flag first.
        updateOnResume = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        updateOnResume = false // disable automatic reloading
    }

    override fun onResume() {
        super.onResume()
        resetAppRatingSettings()
        updateOnResumeIfNeeded()
    }

    private fun resetAppRatingSettings() {
        PrefsService.getInstance().apply {
            if (appIsUpgraded()) {
                setAppRatingShown(false)
            }
            saveAppVersionCode()
        }
    }

    fun updateOnResumeIfNeeded() {
        if (updateOnResume) {
            // Joining that wifi takes priority; the whitelist call's completion event then leads
            // to updateBookingsAndProfile through onEventMainThread. After a server error, a
            // refresh also needs shouldUpdateAfterError to allow it.
            if (WifiHandler(baseViewModel.repository).hasJoinedToNordicSky()) {
                Backend.getWifiWhitelist().wifiAccessCall()
            } else if (baseViewModel.repository.shouldUpdate()
                && (!serverErrorReceived || baseViewModel.repository.shouldUpdateAfterError())
            ) {
                updateBookingsAndProfile()
            }
        }
        // Cleared on every path, so one pause leads to at most one refresh check.
        updateOnResume = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WifiWhiteListCompletedEvent) {
        updateBookingsAndProfile()
    }

    protected open fun updateBookingsAndProfile() {
        RestService.updateDiscoverOffers(this)
        BookingRestService.updateBookingsAndProfile(object : RestHandler<Unit>() {
            override fun onSuccess(response: Unit) {
                serverErrorReceived = false
            }

            override fun onError(requestStatus: RequestStatus<Unit>) {
                // A login failure replaces this screen with LoginActivity. A server error sets
                // serverErrorReceived, which gates the next automatic refresh. Other errors leave
                // the flag unchanged.
                if (requestStatus.isLoginOperation) {
                    startActivity(Intent(this@BaseActivity, LoginActivity::class.java))
                    finish()
                } else if (requestStatus.isServerError) {
                    serverErrorReceived = true
                }
            }
        })
    }

    fun hideSoftKeyboard() {
        // With no focused view there is no window token, so nothing happens.
        window.currentFocus?.let { focusedView ->
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(focusedView.windowToken, 0)
        }
    }

    private fun initLogger() {
        val formatStrategy = PrettyFormatStrategy.newBuilder().tag("Obdario").build()
        Logger.addLogAdapter(AndroidLogAdapter(formatStrategy))
    }
}
