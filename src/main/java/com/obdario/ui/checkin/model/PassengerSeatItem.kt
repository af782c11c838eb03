/*
 * Parcelable data holder for one passenger's seat, where seat number and type may be null, plus a
 * system-assigned exit-row flag.
 */
package com.obdario.ui.checkin.model

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class PassengerSeatItem(
    val passengerId: String,
    val name: String,
    val seatNumber: String?,
    val seatType: String?,
    val isSystemAssignedExitRowSeat: Boolean
) : Parcelable
