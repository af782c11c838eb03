/*
 * Holds a free baggage allowance (per-item and total weight limits, piece count and a sports
 * equipment flag), read from JSON through Gson field names and passed between Android components
 * as a Parcelable. writeToParcel and CREATOR must use the same field order, because a Parcel
 * carries no field names.
 */
package com.obdario.model.booking

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
@Keep
data class FreeAllowance(
        @SerializedName("maxItemKg") val maxItemKg: Int = 0,
        @SerializedName("sportsEquipment") var sportsEquipment: Boolean = false,
        @SerializedName("maxTotalKg") val maxTotalKg: Int = 0,
        @SerializedName("pieces") val pieces: Int = 0
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FreeAllowance) return false

        if (maxItemKg != other.maxItemKg) return false
        if (sportsEquipment != other.sportsEquipment) return false
        if (maxTotalKg != other.maxTotalKg) return false
        if (pieces != other.pieces) return false

        return true
    }

    override fun hashCode(): Int {
        var result = maxItemKg
        // The boolean counts as 1 or 0 in the hash, the same encoding it gets in the Parcel.
        result = 31 * result + (if (sportsEquipment) 1 else 0)
        result = 31 * result + maxTotalKg
        result = 31 * result + pieces
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(maxItemKg)
        // The flag is written as an int, and createFromParcel treats any non-zero value as true.
        out.writeInt(if (sportsEquipment) 1 else 0)
        out.writeInt(maxTotalKg)
        out.writeInt(pieces)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FreeAllowance> = object : Parcelable.Creator<FreeAllowance> {
            override fun createFromParcel(input: Parcel): FreeAllowance {
                // Arguments are read in constructor order, which must match the writeToParcel
                // order: maxItemKg, flag, maxTotalKg, pieces.
                return FreeAllowance(
                        input.readInt(),
                        input.readInt() != 0,
                        input.readInt(),
                        input.readInt())
            }

            override fun newArray(size: Int): Array<FreeAllowance?> {
                return arrayOfNulls(size)
            }
        }
    }
}
