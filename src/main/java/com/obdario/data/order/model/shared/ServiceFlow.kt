/*
 * Lists the service flow values; @Keep keeps them through code shrinking.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep

@Keep
enum class ServiceFlow {
    CHANGE_FLOW,
    REVIEW_AND_PAY,
    MMB_ANCILLARY,
    BOOKING,
    AWARD,
    CANCEL_FLOW
}
