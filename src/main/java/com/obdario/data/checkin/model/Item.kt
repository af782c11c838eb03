package com.obdario.data.checkin.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * One restricted item of a [Section]: its title, an optional description and icon URL.
 */
@Keep
@Serializable
data class Item(
    val title: String,
    val description: String? = null,
    val icon: String? = null,
)
