/*
 * Builds the sub-category serializer from every entry, passing no default value, unlike the
 * category one.
 */
package com.obdario.data.order.model.shared

import com.obdario.ktx.EnumIgnoreUnknownSerializerWithNull

internal object AncillarySubCategorySerializer: EnumIgnoreUnknownSerializerWithNull<AncillarySubCategory>(
    values = AncillarySubCategory.entries.toTypedArray()
)
