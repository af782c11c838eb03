/*
 * Acts as an inert fallback: its defaults describe an unselected, disabled control with no quota,
 * and every copy overload returns this same instance unchanged.
 */
package com.obdario.ui.journey.ancillaries.model.cta

import com.obdario.data.order.model.PassengerId
import com.obdario.ktx.ui.resources.StringResource

class UnknownCta(
    override val currentValue: Int = 0,
    override val isSelected: Boolean = false,
    override val isEnabled: Boolean = false,
    override val maxValue: Int = 0,
    private val leftQuotaForPassenger: Int? = null,
    override val unavailabilityReason: StringResource? = null
) : CtaUiModel() {
    override fun copy(): CtaUiModel = this

    /**
     * Passenger and quota arguments are ignored, so updates never alter this model.
     */
    override fun copy(
        passengerId: PassengerId,
        leftQuotaForPassenger: Int?,
        isInitialQuotaForPassengerZero: Boolean
    ): CtaUiModel = this

    override fun copy(
        newAmount: Int,
        passengerId: PassengerId,
        leftQuotaForPassenger: Int?,
        isInitialQuotaForPassengerZero: Boolean
    ): CtaUiModel = this
}
