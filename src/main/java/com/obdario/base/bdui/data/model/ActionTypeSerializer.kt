/*
 * Serializes ActionTypeEntity through the shared enum serializer, given all entries and Unknown.
 */
package com.obdario.base.bdui.data.model

import com.obdario.ktx.EnumIgnoreUnknownSerializer

internal object ActionTypeSerializer : EnumIgnoreUnknownSerializer<ActionTypeEntity>(
    ActionTypeEntity.entries.toTypedArray(),
    ActionTypeEntity.Unknown
)
