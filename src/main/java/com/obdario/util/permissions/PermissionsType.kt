/*
 * Pairs each permission type with its Android permission string and the string resource for its
 * instructions text.
 */
package com.obdario.util.permissions

import android.Manifest
import androidx.annotation.StringRes
import com.obdario.R

enum class PermissionsType(@StringRes private val permissionInstructionsTextResId: Int, val androidPermission: String) {
    FINE_LOCATION(R.string.permissions_specific_text_location, Manifest.permission.ACCESS_FINE_LOCATION)
}
