package com.obdario.data.offers.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The flight of an offers display item. Nothing in the app reads its content, so none is kept.
 */
@Serializable
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data object FlightInfo : Parcelable
