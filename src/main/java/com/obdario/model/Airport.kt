package com.obdario.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep // need this to make sure proguard keeps the fields
@Parcelize
data class Airport (var name: String? = null, var code: String? = null) : Parcelable {
    /**
     * Both name and code must be non-null and non-empty; a blank string still passes.
     */
    fun isValidAirport() = name?.isNotEmpty() == true && code?.isNotEmpty() == true
}
