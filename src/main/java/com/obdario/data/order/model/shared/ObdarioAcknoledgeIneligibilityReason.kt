/*
 * Lists two ineligibility reasons; @Keep keeps the constant names intact through shrinking.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep

@Keep
enum class ObdarioAcknoledgeIneligibilityReason {
    AMADEUS_REASON,
    NOT_ELIGIBLE,
}
