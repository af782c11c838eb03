/*
 * Describes a flight's departure point: airport code and name, date text, estimated and scheduled
 * times, municipality and terminal. Gson maps it from JSON fields, and it is parcelable for
 * Android.
 */
package com.obdario.model.booking

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.Date

import kotlinx.parcelize.Parcelize

/**
 * Every field is non-null and has no default, so each one must be present. date stays a String
 * while the two times are java.util.Date.
 */
@Keep
@Parcelize
@SuppressLint("ParcelCreator")
data class Departure(
        @SerializedName("airport")
        val airport: String,

        @SerializedName("airportName")
        val airportName: String,

        @SerializedName("date")
        val date: String,

        @SerializedName("estimatedDateTime")
        val estimatedDateTime: Date,

        @SerializedName("municipality")
        val municipality: String,

        @SerializedName("scheduledDateTime")
        val scheduledDateTime: Date,

        @SerializedName("terminal")
        val terminal: String): Parcelable
