/*
 * Root activity that runs app-wide setup each time any activity is created. It starts a monitoring
 * library, builds booking repositories and hands them to the login handlers, and references
 * several singleton objects so their initializers run. It also registers notification channels,
 * sets the language dimension and posts an ActivityCreatedEvent. attachBaseContext applies the
 * saved language before wrapping the context.
 */
package com.obdario

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.akamai.botman.CYFMonitor
import com.obdario.backend.ConsentsService
import com.obdario.db.ObdarioDatabase
import com.obdario.event.ActivityCreatedEvent
import com.obdario.event.Event
import com.obdario.ga.FlightGa
import com.obdario.ga.GARevenueHandler
import com.obdario.journey.AddAJourneyEventHandler
import com.obdario.login.CredentialsHandler
import com.obdario.login.LoginEventHandler
import com.obdario.login.LoginStateHandler
import com.obdario.pushnotification.DeviceRegistrationService
import com.obdario.pushnotification.ObdarioNotificationChannels
import com.obdario.repository.BookingLocalRepository
import com.obdario.repository.BookingRepository
import com.obdario.service.LanguageService
import com.obdario.service.PassengerService
import com.obdario.service.RemoteConfService
import com.google.firebase.FirebaseApp
import io.github.inflationx.viewpump.ViewPumpContextWrapper

open class BaseBaseActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Start Akamai monitoring
        CYFMonitor.initialize(application)

        val application = application
        // Both repositories come from the same database instance, and a new pair is built for
        // every activity created.
        var bookingRepository = BookingRepository(ObdarioDatabase.getDatabase(application).bookingDao())
        var bookingLocalRepository = BookingLocalRepository(ObdarioDatabase.getDatabase(application).bookingLocalDao())
        // Bare object references below force those singletons to initialize
        CredentialsHandler
        LoginEventHandler.setManagedRepositories(bookingRepository, bookingLocalRepository)
        LoginStateHandler.setManagedRepositories(bookingRepository)


        GARevenueHandler
        PassengerService
        DeviceRegistrationService
        ObdarioNotificationChannels.registerNotificationChannels()
        FlightGa.getInstance()
        GA.setLanguageDimension(LanguageService.loadLanguage().langCode)
        // Post event from each activity
        Event.getBus().post(ActivityCreatedEvent(this))

        ConsentsService
        // Runs after ConsentsService is first touched and before RemoteConfService and
        // AddAJourneyEventHandler are.
        FirebaseApp.initializeApp(this.applicationContext)

        RemoteConfService
        AddAJourneyEventHandler
    }

    override fun attachBaseContext(base: Context) {
        val newContext = LanguageService.activateLanguage(base)
        // When activateLanguage returns null, the original context is wrapped unchanged.
        if (newContext != null) {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newContext))
        } else {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(base))
        }
    }
}
