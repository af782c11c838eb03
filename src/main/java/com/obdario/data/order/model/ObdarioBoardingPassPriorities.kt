/*
 * Holds a boarding pass's optional priority and security details; kotlinx.serialization fills each
 * missing field with null, so Boolean flags distinguish unknown from false.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ObdarioBoardingPassPriorities(
    val boardingGroup: String? = null,
    val fastTrackText: String? = null,
    val isFastTrack: Boolean? = null,
    val priorityText: String? = null,
    val priorityProgram: String? = null,
    val securityIndicators: List<String>? = null,
    val tsaPreCheck: Boolean? = null,
)
