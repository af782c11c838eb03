/*
 * Serializer for lists of AncillaryCategory, made by passing an enum element serializer to a list
 * serializer.
 */
package com.obdario.data.order.model

import com.obdario.data.common.utils.serialization.kotlin.NonNullListSerializer
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.ktx.EnumIgnoreUnknownSerializerWithNull

/**
 * The element serializer is an anonymous subclass given every AncillaryCategory entry as its known
 * values, read once when this object is initialized.
 */
object CategoryListUnknownSerializer:
    NonNullListSerializer<AncillaryCategory>(object : EnumIgnoreUnknownSerializerWithNull<AncillaryCategory>(
        AncillaryCategory.entries.toTypedArray()
    ){})
