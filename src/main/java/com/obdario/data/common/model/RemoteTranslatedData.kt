/*
 * Holds one text in two locales, read from JSON keys en_US and fi_FI; both must be present.
 */
package com.obdario.data.common.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RemoteTranslatedData(
    @SerialName("en_US")
    val en: String,
    @SerialName("fi_FI")
    val fi: String,
)
