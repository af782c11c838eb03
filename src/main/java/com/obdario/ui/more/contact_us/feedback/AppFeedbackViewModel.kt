package com.obdario.ui.more.contact_us.feedback

import android.app.Application
import com.obdario.base.ui.viewmodel.BaseViewModel
import com.obdario.domain.account.AccountService
import com.obdario.service.RemoteConfService
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight

class AppFeedbackViewModel(
    private val accountService: AccountService,
    appContext: Application
) : BaseViewModel(appContext) {

    /**
     * Reads through to the service on every access instead of caching a copy.
     */
    val profile get() = accountService.profile

    // An update is offered only when Play Services is available and a newer version than this build is published
    fun hasUpdates(): Boolean {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(appContext) ==
                ConnectionResult.SUCCESS && RemoteConfService.latestVersion >
                appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionCode.toLong()
    }
}
