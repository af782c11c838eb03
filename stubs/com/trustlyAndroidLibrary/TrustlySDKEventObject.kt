// Stand-in for Trustly's Android SDK (not served by any registry): one checkout event, with the
// activity that hosts the web view and the URL the page sent.
package com.trustlyAndroidLibrary

import android.app.Activity

data class TrustlySDKEventObject(
    val activity: Activity,
    val url: String,
)
