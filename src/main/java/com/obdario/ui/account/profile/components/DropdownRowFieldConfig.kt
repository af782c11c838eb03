/*
 * Groups a dropdown row's enabled flag, test tag, arrow icon and placeholder, and defaults to
 * enabled, untagged, with a dash as the placeholder.
 */
package com.obdario.ui.account.profile.components

import androidx.annotation.DrawableRes
import com.obdario.R

data class DropdownRowFieldConfig(
    val enabled: Boolean = true,
    val testTag: String? = null,
    @DrawableRes val arrowDown: Int = R.drawable.ic_arrow_down,
    val placeholderText: String = "—"
)
