/*
 * Converts a Parcelable to a byte array and back through a pooled Parcel, which is recycled in
 * finally even when writing or reading throws.
 */
package com.obdario.util

import android.os.Parcel
import android.os.Parcelable

object ParcelableUtil {
    fun marshall(parcelable: Parcelable): ByteArray {
        val parcel = Parcel.obtain()
        try {
            parcelable.writeToParcel(parcel, 0)
            return parcel.marshall()
        } finally {
            parcel.recycle()
        }
    }

    fun <T> unmarshall(bytes: ByteArray, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            // Rewinds after unmarshall, which leaves the position at the data's end; otherwise
            // createFromParcel would read nothing.
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }
}
