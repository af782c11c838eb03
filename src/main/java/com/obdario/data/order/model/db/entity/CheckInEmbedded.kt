/*
 * Wraps an optional check-in dictionary as a single value.
 */
package com.obdario.data.order.model.db.entity

import com.obdario.data.order.model.shared.ObdarioCheckInDictionary

data class CheckInEmbedded(
    val dictionary: ObdarioCheckInDictionary?,
)
