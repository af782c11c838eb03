package com.obdario.data.offers.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The services a passenger's booking already includes, as texts to list.
 */
@Serializable
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class IncludedServicesForPassenger(
    val passengerId: String,
    val services: List<String>? = null,
) : Parcelable
