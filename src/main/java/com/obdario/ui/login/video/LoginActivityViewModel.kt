/*
 * Supplies the login video as an android.resource URI built from this package's name and a raw
 * resource id, which LoginActivity passes to its VideoView.
 */
package com.obdario.ui.login.video

import android.app.Application
import android.content.ContentResolver
import android.net.Uri
import com.obdario.R
import com.obdario.base.ui.viewmodel.BaseViewModel

/**
 * ViewModel for LoginActivity
 */
class LoginActivityViewModel(application: Application) : BaseViewModel(application) {

    fun getVideoUri(): Uri {
        val path =
            "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${appContext.packageName}/${R.raw.login}"
        return Uri.parse(path)
    }
}
