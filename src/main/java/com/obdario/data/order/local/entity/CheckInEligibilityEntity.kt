/*
 * Stores one check-in eligibility entry of an order as a Room row. The row holds the check-in
 * window, an optional reason, redirect form and version, plus flags for what check-in actions are
 * allowed. Nested types group the window and redirect data.
 */
package com.obdario.data.order.local.entity

import androidx.room.Entity
import com.obdario.data.order.model.shared.CheckInVersion
import com.obdario.data.order.model.shared.ObdarioCheckInEligibilityReason
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable

/**
 * Rows are keyed by orderId and index, so rowId is outside the key and may repeat.
 */
@Entity(primaryKeys = ["orderId", "index"])
data class CheckInEligibilityEntity(
    val rowId: Long = 0,
    val orderId: String,
    val index: Int,
    val checkinWindow: CheckInEligibilityWindow? = null,
    val id: String,
    val reason: ObdarioCheckInEligibilityReason? = null,
    val redirect: RedirectionForm? = null,
    val version: CheckInVersion? = null,
    val modifyCheckInUrl: String?,
    val isExternalCheckIn: Boolean?,
    val isExternalModifyCheckIn: Boolean?,
    val showWebCheckInNotAvailable: Map<String, Boolean>?,
    val isAllowedToUseCheckIn: Boolean,
    val isAllowedToAcceptCheckIn: Boolean,
    val isAllowedToCancelCheckIn: Boolean,
    val isApisRequired: Boolean,
    val isCarrierConnect: Boolean,
    val redirectToWeb: Boolean?,
) {
    /**
     * Redirect target with method, URL and name/value parameters, each of which may be null.
     */
    data class RedirectionForm(
        val method: String?,
        val params: List<ParamsItem>?,
        val url: String?,
    ) {
        /**
         * Serializable, so kotlinx.serialization can encode each parameter pair.
         */
        @Serializable
        data class ParamsItem(
            val name: String,
            val value: String,
        )
    }

    /**
     * Window bounds as timestamps that keep their own UTC offset.
     */
    data class CheckInEligibilityWindow(
        val end: OffsetDateTime,
        val start: OffsetDateTime,
    )
}
