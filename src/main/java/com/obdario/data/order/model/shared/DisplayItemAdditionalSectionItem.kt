/*
 * Declares the sealed item type for additional sections, which is serialized through a custom
 * Serializer.
 */
package com.obdario.data.order.model.shared

import kotlinx.serialization.Serializable

@Serializable(with = Serializer::class)
sealed interface DisplayItemAdditionalSectionItem
