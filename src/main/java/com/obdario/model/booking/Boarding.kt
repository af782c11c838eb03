/*
 * Boarding details for a flight, filled by Gson from JSON and passed between Android components as
 * a Parcelable. writeToParcel and CREATOR.createFromParcel must read and write the same fields in
 * the same order. The times go through Java serialization, and the optional gate status is written
 * as a presence flag followed by its constant name.
 */
package com.obdario.model.booking

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime

@Keep
@SuppressLint("ParcelCreator")
data class Boarding(
    @SerializedName("boardingDateTime")
    var startTime: DateTime? = null,
    var startIsFixed: Boolean = false,
    @SerializedName("estimatedClosingDateTime")
    var closingTime: DateTime? = null,
    @SerializedName("gate")
    var gate: String? = null,
    @SerializedName("gateStatus")
    var gateStatus: GateStatus? = null
) : Parcelable {

    enum class GateStatus { WAITING_FOR_OPENING, OPEN, CLOSED }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(startTime)
        // Parcel has no boolean write here, so true becomes 1 and false becomes 0. The reader
        // treats any nonzero value as true.
        out.writeInt(if (startIsFixed) 1 else 0)
        out.writeSerializable(closingTime)
        out.writeString(gate)

        // The leading 0 or 1 tells the reader whether a name follows. Reading uses
        // GateStatus.valueOf, so renaming an enum constant breaks parcels written under the old
        // name.
        if (gateStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(gateStatus?.name)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Boarding> = object : Parcelable.Creator<Boarding> {

            override fun createFromParcel(parcel: Parcel): Boarding {
                return Boarding(
                    parcel.readSerializable() as DateTime?,
                    parcel.readInt() != 0,
                    parcel.readSerializable() as DateTime?,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else GateStatus.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Boarding?> {
                return arrayOfNulls(size)
            }
        }
    }
}
