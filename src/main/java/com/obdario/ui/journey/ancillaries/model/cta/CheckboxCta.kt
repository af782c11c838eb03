/*
 * Models a checkbox call to action whose value is 0 or 1; its copy overloads keep texts and icons
 * and recompute only selection, enablement and a quota capped at 1.
 */
package com.obdario.ui.journey.ancillaries.model.cta

import com.obdario.data.order.model.PassengerId
import com.obdario.ktx.ui.resources.StringResource

data class CheckboxCta(
    override val isSelected: Boolean,
    override val isEnabled: Boolean,
    val buttonUnselectedText: StringResource,
    val buttonSelectedText: StringResource,
    val unselectedIconRes: Int?,
    val selectedIconRes: Int?,
    override val maxValue: Int = 1,
    val leftQuotaForPassenger: Int? = null,
    override val unavailabilityReason: StringResource?,
) : CtaUiModel() {

    override val currentValue: Int
        get() = if (isSelected) 1 else 0

    override fun copy(): CtaUiModel = copy(
        isSelected = isSelected,
    )

    override fun copy(
        passengerId: PassengerId,
        leftQuotaForPassenger: Int?,
        isInitialQuotaForPassengerZero: Boolean,
    ): CtaUiModel {
        // With a known quota for a passenger whose initial quota is not zero, an unselected box
        // stays enabled only while quota remains; otherwise an unselected box is re-enabled.
        return if (leftQuotaForPassenger != null && !isInitialQuotaForPassengerZero) {
            copy(
                isEnabled = (isSelected || leftQuotaForPassenger > 0),
                leftQuotaForPassenger = minOf(leftQuotaForPassenger, 1)
            )
        } else {
            copy(
                isEnabled = if (isSelected) isEnabled else true,
            )
        }
    }

    override fun copy(
        newAmount: Int,
        passengerId: PassengerId,
        leftQuotaForPassenger: Int?,
        isInitialQuotaForPassengerZero: Boolean,
    ): CtaUiModel {
        // Unknown quota counts as available; a nonzero amount selects and enables the box, while
        // amount 0 with quota 0 leaves it disabled.
        val hasQuota = leftQuotaForPassenger?.let { it > 0 } ?: true
        return copy(
            isSelected = newAmount != 0,
            isEnabled = newAmount != 0 || (hasQuota && !isInitialQuotaForPassengerZero),
            leftQuotaForPassenger = leftQuotaForPassenger?.coerceAtMost(1),
        )
    }
}
