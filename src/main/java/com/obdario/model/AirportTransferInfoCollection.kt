/*
 * Groups transfer info for many airports into one object that can be serialized or parcelled as a
 * whole.
 */
package com.obdario.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import java.util.ArrayList

/**
 * The airports list defaults to null, so leaving it out gives null rather than an empty list.
 */
@Serializable
@Keep
@Parcelize
data class AirportTransferInfoCollection(
    /**
     * Transfer info for each airport
     */
    var airports: ArrayList<@Serializable AirportTransferInfo>? = null
) : Parcelable
