/*
 * Holds one flight's date-time, origin and destination codes, and untyped ssrs.
 */
package com.obdario.data.preorder_meal.model

data class FlightDetail(
    private val dateTime: String,
    private val originLocationCode: String,
    private val destinationLocationCode: String,
    private val ssrs: List<*>
)
