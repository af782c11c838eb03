package com.obdario.data.order.model.shared

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Reason why a journey is not eligible for check-in.
 * Deserialized with [ObdarioCheckInEligibilityReasonSerializer], which tolerates unknown values.
 */
@Serializable(with = ObdarioCheckInEligibilityReasonSerializer::class)
@Keep
enum class ObdarioCheckInEligibilityReason {
    NOT_ELIGIBLE_EMAIL_MISSING,
    NOT_ELIGIBLE_SSR,
    NOT_ELIGIBLE,
    NOT_ELIGIBLE_NOT_OPENED,
    NOT_ELIGIBLE_TICKET_RECONCILIATION_NEEDED,
    NOT_ELIGIBLE_DISRUPTED_MANAGEABLE_ONLINE,
    NOT_ELIGIBLE_DISRUPTED_NOT_MANAGEABLE_ONLINE,
}
