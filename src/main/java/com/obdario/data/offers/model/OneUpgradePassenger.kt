package com.obdario.data.offers.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A passenger of a class upgrade offer, as the upgrade request and the upgrade screen name it.
 */
@Serializable
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class OneUpgradePassenger(
    val passengerId: String,
    val passengerName: String,
) : Parcelable
