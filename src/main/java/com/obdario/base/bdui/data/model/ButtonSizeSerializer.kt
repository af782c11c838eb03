/*
 * Binds the shared enum serializer to every ButtonSizeEntity entry, with Unknown as fallback.
 */
package com.obdario.base.bdui.data.model

import com.obdario.ktx.EnumIgnoreUnknownSerializer

object ButtonSizeSerializer : EnumIgnoreUnknownSerializer<ButtonSizeEntity>(
    ButtonSizeEntity.entries.toTypedArray(),
    ButtonSizeEntity.Unknown
)
