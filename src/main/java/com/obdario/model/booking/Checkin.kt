/*
 * Models a booking's check-in window, offered options, optional link, external flag and status.
 * Gson fills it from JSON, and it can be passed between Android components as a Parcelable.
 */
package com.obdario.model.booking

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.net.URL

import kotlinx.parcelize.Parcelize

import org.joda.time.DateTime

/**
 * Only closeTime is mutable, so it can be changed after construction. externalCheckin and status
 * have no defaults and must always be supplied.
 */
@Keep
@Parcelize
@SuppressLint("ParcelCreator")
data class Checkin(
    @SerializedName("checkinOpenDateTime")
    val openTime: DateTime? = null,
    @SerializedName("checkinCloseDateTime")
    var closeTime: DateTime? = null,
    @SerializedName("checkinOptions")
    val checkinOptions: List<String>? = null,
    @SerializedName("checkinUrl")
    val checkinUrl: URL? = null,
    @SerializedName("externalCheckin")
    val externalCheckin: Boolean,
    @SerializedName("status")
    val status: String
) : Parcelable {

}
