// Part of the start command's host (see StartRunner.kt): stands in for Google Play services on the phone. Robolectric's
// phone has no com.google.android.gms, and the check that the app's start makes (GoogleApiAvailability) also verifies
// the package's Google signature, which no stand-in can carry. The phone (Phone.kt) installs the package; this shadow
// answers the check from the installed package's version, as that check does on a phone with Play services; FusedLocation
// answers the fused location.
package backend

import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtilLight
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy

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
            // Only presence and version decide the answer here, so an installed but disabled
            // package still gives SUCCESS, where the real check returns SERVICE_DISABLED.
            return if (installed.longVersionCode >= minApkVersion) ConnectionResult.SUCCESS else ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
        }
    }
}

/**
 * Play services' fused location on the phone: the app's only call, the last location, answers what the phone's location
 * service last knew (none on a phone that has had no fix), as Play services does. The real client binds to Play
 * services' location service, which no stand-in package carries, so its task would never complete.
 */
@Implements(LocationServices::class)
class FusedLocation {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
                if (method.name != "getLastLocation") throw UnsupportedOperationException("FusedLocationProviderClient.${method.name}")
                // The task is already complete when returned, so its result is ready at once,
                // unlike the real client's task, which completes only after Play services answers.
                Tasks.forResult(context.getSystemService(LocationManager::class.java).getLastKnownLocation(LocationManager.FUSED_PROVIDER))
            } as FusedLocationProviderClient
    }
}
