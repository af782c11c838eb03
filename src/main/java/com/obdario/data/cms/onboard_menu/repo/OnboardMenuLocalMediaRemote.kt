/*
 * Downloads an image from a URL as a bitmap for the onboard menu media cache, using the app
 * context and the dispatcher provider.
 */
package com.obdario.data.cms.onboard_menu.repo

import android.app.Application
import com.obdario.util.DispatcherProvider
import com.obdario.util.extensions.fetchBitmapFromUrl

class OnboardMenuLocalMediaRemote(private val dispatcherProvider: DispatcherProvider, private val appContext: Application) {

    suspend fun fetchBitmap(url: String) = appContext.fetchBitmapFromUrl(url = url, dispatcherProvider = dispatcherProvider)
}
