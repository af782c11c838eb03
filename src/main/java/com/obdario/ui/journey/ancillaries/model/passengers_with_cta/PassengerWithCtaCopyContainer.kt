/*
 * Carries one per-passenger update keyed by id; the amount and quota default to null when not
 * supplied.
 */
package com.obdario.ui.journey.ancillaries.model.passengers_with_cta

import com.obdario.data.order.model.PassengerId

data class PassengerWithCtaCopyContainer(
    val passengerId: PassengerId,
    val newAmount: Int? = null,
    val leftQuotaForPassenger: Int? = null,
    val isInitialQuotaForPassengerZero: Boolean
)
