/*
 * Pairs one flight segment's details with the upgrade products offered for it, serializable and
 * passable between Android components.
 */
package com.obdario.data.offers.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize generates the Parcelable CREATOR, so the lint warning about it is suppressed; Keep
 * stops shrinking from removing the class.
 */
@Serializable
@Parcelize
@Keep
@SuppressLint("ParcelCreator")
data class OneUpgradeFlight(
    val segmentInfo: OneUpgradeSegmentInfo,
    val upgrades: List<OneUpgradeProduct>
) : Parcelable
