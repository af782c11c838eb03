// Part of the start command's host (see StartRunner.kt): stands in for Google Play services on the phone. Robolectric's
// phone has no com.google.android.gms, and the check that the app's start makes (GoogleApiAvailability) also verifies
// the package's Google signature, which no stand-in can carry. The phone (Phone.kt) installs the package; this shadow
// answers the check from the installed package's version, as that check does on a phone with Play services.
package backend

import android.content.Context
import android.content.pm.PackageManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtilLight
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(GooglePlayServicesUtilLight::class)
class PlayServices {
    companion object {
        const val PACKAGE = "com.google.android.gms"

        @JvmStatic
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int {
            val installed = try {
                context.packageManager.getPackageInfo(PACKAGE, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                return ConnectionResult.SERVICE_MISSING
            }
            return if (installed.longVersionCode >= minApkVersion) ConnectionResult.SUCCESS else ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
        }
    }
}
