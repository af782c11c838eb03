/*
 * Defines the state every call to action exposes (enabled, selected, current and maximum value,
 * unavailability reason) plus three copy operations that subclasses implement to rebuild it after
 * quota or amount changes.
 */
package com.obdario.ui.journey.ancillaries.model.cta

import com.obdario.data.order.model.PassengerId
import com.obdario.ktx.ui.resources.StringResource

sealed class CtaUiModel {
    abstract val isEnabled: Boolean
    abstract val isSelected: Boolean
    abstract val maxValue: Int
    abstract val currentValue: Int
    abstract val unavailabilityReason: StringResource?

    abstract fun copy(): CtaUiModel

    abstract fun copy(
        passengerId: PassengerId,
        leftQuotaForPassenger: Int?,
        isInitialQuotaForPassengerZero: Boolean,
    ): CtaUiModel

    abstract fun copy(
        newAmount: Int,
        passengerId: PassengerId,
        leftQuotaForPassenger: Int?,
        isInitialQuotaForPassengerZero: Boolean,
    ): CtaUiModel
}
