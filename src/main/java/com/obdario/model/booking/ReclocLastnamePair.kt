/*
 * Pairs a record locator with a last name as a parcelable key with value equality. Both of
 * factories upper-case and then trim the name, and the String overload also passes the locator
 * through RecLoc.withCleanup. The primary constructor does neither, so a pair built directly may
 * not equal the same input built via of.
 */
package com.obdario.model.booking

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
@SuppressLint("ParcelCreator")
data class ReclocLastnamePair(val recLoc: RecLoc, val lastname: String): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReclocLastnamePair> {
            override fun createFromParcel(parcel: Parcel): ReclocLastnamePair {
                return ReclocLastnamePair(
                    RecLoc.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ReclocLastnamePair?> {
                return arrayOfNulls(size)
            }

        }

        fun of(recLoc: String, lastname: String) = ReclocLastnamePair(
            RecLoc.withCleanup(recLoc),
            lastname.uppercase().trim()
        )

        fun of(recLoc: RecLoc, lastname: String) = ReclocLastnamePair(
            recLoc,
            lastname.uppercase().trim()
        )
    }

    override fun toString(): String {
        return recLoc.recLoc + "/" + lastname
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires exactly this runtime class, not merely an instance of it.
        if (other?.javaClass != ReclocLastnamePair::class.java) {
            return false
        }
        other as ReclocLastnamePair
        if (this.recLoc != other.recLoc) {
            return false
        }
        if (this.lastname != other.lastname) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, so equal pairs share a hash code.
        return this.recLoc.hashCode() * 31 + lastname.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The RecLoc goes first and must be read back first through RecLoc.CREATOR, before the
        // name string.
        recLoc.writeToParcel(out, flags)
        out.writeString(lastname)
    }
}
