package com.obdario.data.offers.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The header above the passengers of a sellable item that several passengers can buy.
 */
@Serializable
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class MultiPaxHeader(
    val title: String,
    val subTitle: String? = null,
) : Parcelable
