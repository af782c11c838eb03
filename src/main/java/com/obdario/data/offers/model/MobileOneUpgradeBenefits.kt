package com.obdario.data.offers.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A group of upgrade benefits, which an upgrade product names by its benefitsId.
 */
@Serializable
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class MobileOneUpgradeBenefits(
    val id: String,
    val items: List<MobileOneUpgradeBenefit>? = null,
) : Parcelable
