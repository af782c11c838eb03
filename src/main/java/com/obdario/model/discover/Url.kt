/*
 * A link pair that is parcelled by hand, so writeToParcel and createFromParcel must keep the same
 * field order.
 */
package com.obdario.model.discover

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A link in its default (English) form and its Finnish form, as the remote config gives them; an
 * empty fi falls back to default at the callers.
 */
@Keep
data class Url(
    @SerializedName("default") val default: String?,
    @SerializedName("fi") val fi: String?
) : Parcelable {
    /**
     * default is written first and fi second. createFromParcel reads them in that order, and null
     * values survive the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(default)
        parcel.writeString(fi)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion itself is named CREATOR, so Java sees the static CREATOR field that Parcelable
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<Url> {
        override fun createFromParcel(parcel: Parcel): Url = Url(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Url?> = arrayOfNulls(size)
    }
}
