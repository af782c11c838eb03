/*
 * Serializer object for ObdarioServiceCatalogEligibilityReason that passes every enum entry, in
 * declaration order, to EnumIgnoreUnknownSerializerWithNull.
 */
package com.obdario.data.order.model.shared

import com.obdario.ktx.EnumIgnoreUnknownSerializerWithNull

internal object ObdarioServiceCatalogEligibilityReasonSerializer :
    EnumIgnoreUnknownSerializerWithNull<ObdarioServiceCatalogEligibilityReason>(
        ObdarioServiceCatalogEligibilityReason.entries.toTypedArray()
    )
