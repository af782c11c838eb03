/*
 * Builds JoinFPlusViewModel by hand for ViewModelProvider, passing the getInstance services and a
 * new CountryCodesRepository made from the application context.
 */
package com.obdario.ui.login.fplus

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdario.data.common.local.codes.CountryCodesRepository
import com.obdario.data.common.local.prefs.SharedPrefsDataLocal
import com.obdario.domain.account.AccountService
import com.obdario.domain.cms.CmsService
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class JoinFPlusViewModelFactory(private val appContext: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype, such as ViewModel itself.
        if (modelClass.isAssignableFrom(JoinFPlusViewModel::class.java)) {
            // Type erasure hides T, so the cast is unchecked, but the check above makes it hold.
            @Suppress("UNCHECKED_CAST")
            return JoinFPlusViewModel(
                AccountService.getInstance(),
                CountryCodesRepository(
                    appContext,
                    SharedPrefsDataLocal.getInstance(),
                    PhoneNumberUtil.createInstance(appContext)
                ),
                CmsService.getInstance(appContext)
            ) as T
        }
        // A request for any other class fails here instead of returning an object of the wrong
        // type.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
