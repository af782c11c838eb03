/*
 * Serialized by entry name, so JSON must carry exactly COMPLETED or INCOMPLETE.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** Whether a traveller has given all the details that a requirement asks for. */
@Keep
@Serializable
enum class CompletionStatus {
    COMPLETED,
    INCOMPLETE
}
