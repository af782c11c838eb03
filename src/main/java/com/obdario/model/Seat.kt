/*
 * Holds a seat's row, column, type and exit-row flag; Gson reads the flag from the JSON key
 * "exit", and the object is Parcelable.
 */
package com.obdario.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class Seat(
    val row: String? = null,
    val col: String? = null,
    val seatType: String? = null,
    @SerializedName("exit")
    val isExitRow: Boolean = false,
) : Parcelable {
    /**
     * Concatenates row and col, e.g. "12" and "A" give "12A"; a null part appears as the text
     * "null".
     */
    val seatNumber: String
        get() = row.plus(col)
}
