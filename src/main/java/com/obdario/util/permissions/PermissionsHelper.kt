/*
 * Works out which runtime permissions to request at startup, checks whether they are granted, and
 * shows or describes the rationale dialogs for them. A "never ask again" flag for each permission
 * is kept in private SharedPreferences under the key prefix plus the permission string.
 * setAlreadyDeniedPermission writes that flag and hasAlreadyDeniedPermission reads it.
 * needToRequestInitialPermissions combines the stored flag with the live grant check. Location
 * rationale is offered either as a ready-to-show dialog or as a UI model, and notification
 * rationale only as a UI model.
 */
package com.obdario.util.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.obdario.ObdarioApplication
import com.obdario.R
import com.obdario.base.ui.compose.patternlib.dialogs.model.AlertDialogContentUiModel
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ui.common.widgets.dialog.FinAlertDialog
import com.obdario.ui.common.widgets.setDebounceClickListener

object PermissionsHelper {

    /**
     * From API 33 (TIRAMISU), posting notifications is a runtime permission, so it is requested
     * there alongside fine location; older devices get only fine location.
     */
    fun getInitialPermissions(): List<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(
                Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        } else {
            listOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * True if at least one initial permission is neither granted nor flagged as denied. For
     * example, on API 33 with location granted and notifications ungranted and unflagged, the
     * result is true.
     */
    fun needToRequestInitialPermissions(activity: Activity): Boolean {
        return getInitialPermissions().map {
            !isPermissionGranted(context = activity, permission = it) && !hasAlreadyDeniedPermission(
                permission = it
            )
        }.any { it }
    }

    /**
     * Uses the application context rather than an activity, so it can be called without UI; a
     * missing key reads as false, so a permission never recorded counts as not denied.
     */
    private fun hasAlreadyDeniedPermission(permission: String): Boolean {
        val preferences = ObdarioApplication.context.getSharedPreferences(
            PERMISSIONS_PREFERENCES,
            Context.MODE_PRIVATE
        )
        return preferences.getBoolean(PREF_NEVER_ASK_AGAIN + permission, false)
    }

    /**
     * Writes under the same prefixed key that hasAlreadyDeniedPermission reads; passing false
     * clears the flag, and apply() persists asynchronously.
     */
    fun setAlreadyDeniedPermission(
        permission: String,
        neverAskAgain: Boolean
    ) {
        val preferences = ObdarioApplication.context.getSharedPreferences(
            PERMISSIONS_PREFERENCES,
            Context.MODE_PRIVATE
        )
        val editor = preferences.edit()
        editor.putBoolean(PREF_NEVER_ASK_AGAIN + permission, neverAskAgain)
        editor.apply()
    }

    fun isFineLocationPermissionGranted(context: Context) =
        isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)

    fun shouldShowFineLocationRationale(activity: Activity) =
        shouldShowRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Cancel only dismisses; OK dismisses first and then runs the callback, typically to launch
     * the permission request.
     */
    fun showRationaleForWiFiFineLocation(
        context: Context,
        doOnPositiveButtonClicked: () -> Unit
    ) {
        val alertDialog = FinAlertDialog(
            context = context,
            title = context.getString(R.string.title_wifi_locatoin_permission_rationale),
            negativeButtonTitle = context.getString(R.string.nordic_sky_dialog_cancel),
            positiveButtonTitle = context.getString(R.string.btn_ok),
            messageText = context.getString(R.string.description_wifi_locatoin_permission_rationale)
        )

        alertDialog.negativeButton.setDebounceClickListener {
            alertDialog.dismiss()
        }
        alertDialog.positiveButton.setDebounceClickListener {
            alertDialog.dismiss()
            doOnPositiveButtonClicked()
        }
        alertDialog.show()
    }

    fun hasAlreadyDeniedFineLocationPermission() =
        hasAlreadyDeniedPermission(Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Granted only when the platform check returns exactly PERMISSION_GRANTED.
     */
    private fun isPermissionGranted(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun shouldShowRationale(activity: Activity, permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    /**
     * Fine and coarse location share the same rationale text, and notifications get their own; any
     * other permission yields null, which callers must handle.
     */
    fun getRationaleDialogContentUiModel(permission: String): AlertDialogContentUiModel? {
        return when (permission) {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION -> AlertDialogContentUiModel(
                title = AndroidStringResource(R.string.title_wifi_locatoin_permission_rationale),
                body = AndroidStringResource(R.string.description_wifi_locatoin_permission_rationale),
                positiveButtonText = AndroidStringResource(R.string.btn_ok),
                negativeButtonText = AndroidStringResource(R.string.nordic_sky_dialog_cancel)
            )

            Manifest.permission.POST_NOTIFICATIONS -> AlertDialogContentUiModel(
                title = AndroidStringResource(R.string.title_notification_permission_rationale),
                body = AndroidStringResource(R.string.description_notification_permission_rationale),
                positiveButtonText = AndroidStringResource(R.string.btn_ok),
                negativeButtonText = AndroidStringResource(R.string.nordic_sky_dialog_cancel)

            )

            else -> null
        }
    }

    /**
     * Renaming the file name or key prefix would orphan already-stored denial flags.
     */
    private const val PERMISSIONS_PREFERENCES = "PERMISSIONS_PREFERENCES"
    private const val PREF_NEVER_ASK_AGAIN = "NEVER_ASK_AGAIN_"
}
