package com.obdario.data.offers.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The booking of a class upgrade offer: its flights with their upgrades, and its passengers.
 */
@Serializable
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class OneUpgradeBooking(
    val flights: List<OneUpgradeFlight> = emptyList(),
    val passengers: List<OneUpgradePassenger> = emptyList(),
) : Parcelable
