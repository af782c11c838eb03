/*
 * Holds a stepper control's count, cap and remaining quota for one passenger, and rebuilds it
 * through copy overloads when the amount or quota changes. When the quota is null or started at
 * zero, the quota-aware overloads leave the quota and enabled state alone. Otherwise they write
 * the new quota into both the field and the stepper settings, so the two stay equal.
 */
package com.obdario.ui.journey.ancillaries.model.cta

import com.obdario.data.order.model.PassengerId
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.common.widgets.buttons.StepperView

data class StepperCta(
    override val currentValue: Int,
    override val maxValue: Int,
    val leftQuotaForPassenger: Int?,
    override val isEnabled: Boolean,
    override val unavailabilityReason: StringResource?,
    val stepperViewSettings: StepperView.Settings,
) : CtaUiModel() {
    override val isSelected: Boolean
        get() = currentValue != 0

    /**
     * Builds a new, equal instance field by field and returns it typed as the base model.
     */
    override fun copy(): CtaUiModel = StepperCta(
        currentValue = this.currentValue,
        maxValue = this.maxValue,
        leftQuotaForPassenger = this.leftQuotaForPassenger,
        isEnabled = this.isEnabled,
        unavailabilityReason = this.unavailabilityReason,
        stepperViewSettings = this.stepperViewSettings,
    )

    override fun copy(
        passengerId: PassengerId,
        leftQuotaForPassenger: Int?,
        isInitialQuotaForPassengerZero: Boolean
    ): CtaUiModel = if (leftQuotaForPassenger == null || isInitialQuotaForPassengerZero) {
        // With a null quota, or one that started at zero, the same instance is returned and keeps
        // its earlier enabled state.
        this
    } else {
        // Stays enabled while something is already chosen, so the user can still step down. For
        // example, count 2 with quota 0 gives enabled true, and count 0 with quota 0 gives false.
        copy(
            leftQuotaForPassenger = leftQuotaForPassenger,
            isEnabled = this.currentValue > 0 || leftQuotaForPassenger > 0,
            stepperViewSettings = stepperViewSettings.copy(leftQuota = leftQuotaForPassenger)
        )
    }

    override fun copy(
        newAmount: Int,
        passengerId: PassengerId,
        leftQuotaForPassenger: Int?,
        isInitialQuotaForPassengerZero: Boolean
    ): CtaUiModel = if (leftQuotaForPassenger == null || isInitialQuotaForPassengerZero) {
        // Only the count changes here; the quota and enabled state stay as they were.
        copy(currentValue = newAmount)
    } else {
        // Enabled is judged on newAmount, not the old count, so newAmount 0 with quota 0 disables
        // the stepper.
        copy(
            currentValue = newAmount,
            leftQuotaForPassenger = leftQuotaForPassenger,
            isEnabled = newAmount > 0 || leftQuotaForPassenger > 0,
            stepperViewSettings = stepperViewSettings.copy(leftQuota = leftQuotaForPassenger)
        )
    }
}
