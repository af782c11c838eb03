/*
 * Lets the screen hosting the booking WebView answer pop-up, confirm-dialog, camera and
 * file-picker requests.
 */
package com.obdario.ui.booking.webview

import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.net.Uri

interface BookingWebChromeClientCallback {

    fun onNewWindowCreated()
    fun showJsAlertView(message: String?, result: JsResult?)
    fun onCameraPermissionRequest(callback: ((isPermissionGranted: Boolean) -> Unit)): Boolean {
        // Returning false delegates the request to the default handling
        return false
    }

    /**
     * Returning true means the callback will answer through the lambda; false keeps the default
     * file picker.
     */
    fun onShowFileChooser(fileChooserParams: WebChromeClient.FileChooserParams?, callback: ((uri: Uri?) -> Unit)): Boolean {
        return false
    }
}
