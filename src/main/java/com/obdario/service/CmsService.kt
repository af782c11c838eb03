/*
 * Loads the onboard menu content from a remote address and publishes it through LiveData. The
 * locale is read once, when the object is first used, and the address is built from it on first
 * fetch. `fetchOnBoardMenu` runs the request on an IO thread. On success it posts the parsed data,
 * and on failure it records the exception and leaves the last value in place.
 */
package com.obdario.service

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdario.Configuration
import com.obdario.model.cms.CmsData
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.rx.rxObject
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.schedulers.Schedulers

object CmsService {
    /**
     * Read once at object initialisation, so a later language change does not alter the locale
     * held here.
     */
    internal val locale: String = LanguageService.getCurrentAppLanguage()

    /**
     * Lazy, so the address is built from `locale` on the first fetch and then kept.
     */
    private val url : String by lazy { Configuration.getOnboardMenuUrl(locale) }

    /**
     * Only this object writes to it, and observers get the read-only view from `getCmsData`.
     */
    private var _cmsData = MutableLiveData<CmsData>()

    fun getCmsData(): LiveData<CmsData> = _cmsData

    @SuppressLint("CheckResult")
    fun fetchOnBoardMenu() {
        Fuel.get(url)
            .rxObject(CmsData.Deserializer())
            .subscribeOn(Schedulers.io())
            .subscribe { m, e ->
                if (e != null) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    return@subscribe
                }
                // The result holds either the parsed data or an error.
                val (data, error) = m
                if (e == null && error == null) {
                    // postValue is used because this callback runs on an IO thread, not the main
                    // thread.
                    _cmsData.postValue(data)
                } else {
                    error?.let { FirebaseCrashlytics.getInstance().recordException(it) }
                    e?.let { FirebaseCrashlytics.getInstance().recordException(it) }
                }
            }
    }
}
