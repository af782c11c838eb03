/*
 * Holds carry-on baggage limits as three counts that Gson maps from the named JSON fields. The
 * counts go through a Parcel as three ints in declaration order.
 */
package com.obdario.model.booking

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
@SuppressLint("ParcelCreator")
data class CarryOnAllowance(
    @SerializedName("obdarioPersonalItems") val obdarioPersonalItems: Int = 0,
    @SerializedName("maxTotalKg") val maxTotalKg: Int = 0,
    @SerializedName("pieces") val pieces: Int = 0
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The three ints are read back by position only. Reordering these writes would silently swap
     * values, for example maxTotalKg into obdarioPersonalItems.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(obdarioPersonalItems)
        out.writeInt(maxTotalKg)
        out.writeInt(pieces)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarryOnAllowance> =
            object : Parcelable.Creator<CarryOnAllowance> {
                // Arguments are evaluated left to right, so the three reads fill
                // obdarioPersonalItems, maxTotalKg and pieces in that order.
                override fun createFromParcel(`in`: Parcel): CarryOnAllowance =
                    CarryOnAllowance(
                        `in`.readInt(),
                        `in`.readInt(),
                        `in`.readInt()
                    )

                override fun newArray(size: Int): Array<CarryOnAllowance?> =
                    arrayOfNulls(size)
            }
    }
}
