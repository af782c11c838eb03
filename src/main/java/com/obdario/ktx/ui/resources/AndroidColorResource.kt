/*
 * Parcelable wrapper around a color resource id, with a private modifier that starts as the
 * identity function.
 */
package com.obdario.ktx.ui.resources

import androidx.annotation.ColorRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class AndroidColorResource(@ColorRes private val colorRes: Int) : ColorResource {
    private var modifier: (Int) -> Int = { it }
}
