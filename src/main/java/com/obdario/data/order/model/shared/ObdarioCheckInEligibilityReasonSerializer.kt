/*
 * Passes every declared eligibility reason constant, via enumValues(), to a shared enum serializer
 * base.
 */
package com.obdario.data.order.model.shared

import com.obdario.ktx.EnumIgnoreUnknownSerializerWithNull

internal object ObdarioCheckInEligibilityReasonSerializer :
    EnumIgnoreUnknownSerializerWithNull<ObdarioCheckInEligibilityReason>(
        enumValues()
    )
