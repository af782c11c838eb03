/*
 * Remote-config switch with a pair of urls, read through Gson field names and passed between
 * Android components as a Parcelable.
 */
package com.obdario.model.discover

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SummerDestinationRemoteConfig(
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @SerializedName("url")
    val url: Url = defaults
) : Parcelable {
    /**
     * Writes enabled as 1 or 0, then the url; createFromParcel reads in this same order, so both
     * must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        url.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SummerDestinationRemoteConfig> {
        override fun createFromParcel(parcel: Parcel): SummerDestinationRemoteConfig {
            return SummerDestinationRemoteConfig(parcel.readInt() != 0, Url.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SummerDestinationRemoteConfig?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * A getter rather than a stored value, so each use of the default builds a fresh Url from these
 * two addresses.
 */
private val defaults: Url
    get() = Url(
        "https://www.airline.example/fi-en/our-current-and-upcoming-routes",
        "https://www.airline.example/fi-fi/t%C3%A4m%C3%A4nhetkiset-ja-tulevat-reittimme"
    )
