/*
 * Binds the shared enum serializer to every ButtonKindEntity entry, with Unknown as fallback.
 */
package com.obdario.base.bdui.data.model

import com.obdario.ktx.EnumIgnoreUnknownSerializer

object ButtonKindSerializer : EnumIgnoreUnknownSerializer<ButtonKindEntity>(
    ButtonKindEntity.entries.toTypedArray(),
    ButtonKindEntity.Unknown
)
