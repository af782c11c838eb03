/*
 * Boarding pass result: success flag is required, while link and format default to null when
 * omitted.
 */
package com.obdario.domain.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ObdarioBoardingPassDocument(
    val link: String? = null,
    val success: Boolean,
    val type: ObdarioBoardingPassDocumentType? = null,
)
