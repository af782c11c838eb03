/*
 * Pairs a RecLoc with an FfNumberOrNames and converts the pair to and from a caret-joined string
 * and an Android Parcel. fromString splits on the separator and rebuilds both parts, and toString
 * joins them the same way. The parcel path writes recLoc first and ffNumberOrNames second, and
 * CREATOR reads them back in that order.
 */
package com.obdario.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.obdario.model.booking.RecLoc
import com.google.common.base.Splitter

import kotlin.jvm.JvmField

@SuppressLint("ParcelCreator")
@Keep
data class PassengerId(val recLoc: RecLoc,val ffNumberOrNames: FfNumberOrNames) : Parcelable {
    companion object {
        private const val separator = "^"
        val splitter: Splitter = Splitter.on(separator)

        @JvmStatic
        fun fromString(str: String): PassengerId? {
            val strings = splitter.split(str).toList()
            // Only exactly two pieces are accepted, so a caret inside either part is rejected;
            // "A^B^C" splits into three pieces and gives null.
            return if (strings.size == 2) {
                PassengerId(
                    recLoc = RecLoc(strings[0]),
                    ffNumberOrNames = FfNumberOrNames.fromString(strings[1]) ?: return null)
            } else {
                null
            }
        }

        @JvmField val CREATOR: Parcelable.Creator<PassengerId> = object : Parcelable.Creator<PassengerId> {
            // Reads in the order writeToParcel writes; the !! throws if the nested parcelable
            // reads back as null.
            override fun createFromParcel(parcel: Parcel) = PassengerId(
                RecLoc.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<FfNumberOrNames>(PassengerId::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<PassengerId?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(recLoc)
        builder.append(separator)
        builder.append(ffNumberOrNames)
        return builder.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassengerId) return false
        if (recLoc != other.recLoc) return false
        if (ffNumberOrNames != other.ffNumberOrNames) return false
        return true
    }

    /**
     * Combines the same two fields that equals compares, so equal ids hash equally.
     */
    override fun hashCode(): Int {
        var result = recLoc.hashCode()
        result = 31 * result + ffNumberOrNames.hashCode()
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        recLoc.writeToParcel(out, flags)
        out.writeParcelable(ffNumberOrNames, flags)
    }
}
