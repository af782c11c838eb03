/*
 * A serializable ObdarioItineraryItem subtype that carries nothing but its type string.
 */
package com.obdario.data.order.remote.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class UnknownObdarioItineraryItem(val type: String) : ObdarioItineraryItem()
