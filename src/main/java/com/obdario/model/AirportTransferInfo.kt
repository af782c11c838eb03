package com.obdario.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import java.util.ArrayList

/**
 * Serializable and Parcelable both, so it can come from JSON and pass between Android components.
 * Keep stops shrinking from renaming or removing the class. Only code is required.
 */
@Parcelize
@Serializable
@Keep
data class AirportTransferInfo(
    /**
     * Airport code
     */
    var code: String,
    /**
     * Map overview image url, null when no overview map is available.
     */
    var overview: String? = null,
    /**
     * Collection of airport terminals
     */
    var terminals: ArrayList<@kotlinx.serialization.Serializable Terminal>? = null,
    /**
     * Transfer info text
     */
    var transferInfo: String? = null
) : Parcelable
