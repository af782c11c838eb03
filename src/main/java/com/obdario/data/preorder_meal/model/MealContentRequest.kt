/*
 * Pairs a readable locale with a privately held, untyped flightDetails map.
 */
package com.obdario.data.preorder_meal.model

data class MealContentRequest(
    val locale: String,
    private val flightDetails: Map<*, *>
)
