/*
 * Holds one benefit row, an icon URL and its label text. @Parcelize makes it Parcelable, so it can
 * be placed in a Bundle, and it serializes both constructor properties. Equality and hashing
 * compare both strings.
 */
package com.obdario.ui.journey.upgrade.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class TravelUpgradeBenefitUiModel(
    val iconUrl: String,
    val text: String
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TravelUpgradeBenefitUiModel) return false

        if (iconUrl != other.iconUrl) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = iconUrl.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        return "TravelUpgradeBenefitUiModel(iconUrl=$iconUrl, text=$text)"
    }

}
