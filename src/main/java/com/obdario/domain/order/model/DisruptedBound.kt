/*
 * Pairs a disrupted bound with a private id still used in equality.
 */
package com.obdario.domain.order.model

data class DisruptedBound(
    val disruptedBound: DisruptedBoundItem,
    private val disruptionId: String
)
