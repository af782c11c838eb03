package com.obdario.data.order.model.shared

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Decoded through ObdarioGenderSerializer so unexpected strings become UNKNOWN instead of
 * throwing.
 */
@Serializable(with = ObdarioGenderSerializer::class)
@Keep
enum class ObdarioGender {
    MALE,
    FEMALE,
    UNSPECIFIED,
    /**
     * Fallback for unrecognized values; distinct from UNSPECIFIED, which is a real value.
     */
    UNKNOWN
}
