/*
 * Enum tying each permission kind to an Android manifest permission and a private string resource
 * of instruction text.
 */
package com.obdario.model

import android.Manifest
import androidx.annotation.StringRes
import com.obdario.R

    enum class PermissionsType(@StringRes private val permissionInstructionsTextResId: Int, val androidPermission: String) {
        LOCATION (R.string.permissions_specific_text_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION) ;
    }
