package com.obdario.data.order.model.shared

import com.obdario.ktx.EnumIgnoreUnknownSerializerWithNull

/**
 * Internal object that passes every ObdarioChangeIneligibilityReason constant, in declaration
 * order, to EnumIgnoreUnknownSerializerWithNull.
 */
internal object ObdarioChangeIneligibilityReasonSerializer :
    EnumIgnoreUnknownSerializerWithNull<ObdarioChangeIneligibilityReason>(ObdarioChangeIneligibilityReason.entries.toTypedArray())
