package com.obdario.data.order.remote.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** An item of a category that a passenger may buy; [variant] names it in the mobile offers. */
@Serializable
@Keep
@Parcelize
data class MyBookingOffer(
    val variant: String,
    val title: String? = null,
    val price: MyBookingPrice? = null,
) : Parcelable
