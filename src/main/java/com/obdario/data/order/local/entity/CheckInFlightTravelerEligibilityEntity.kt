/*
 * Room table row recording, for one group of travelers on one flight segment of an order, whether
 * check-in, accepting check-in and boarding pass use are allowed, whether check-in is done, and an
 * optional reason.
 */
package com.obdario.data.order.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * As a plain class, not a data class, instances compare by reference; parentId is indexed for
 * lookups by parent row.
 */
@Entity
class CheckInFlightTravelerEligibilityEntity(
    @PrimaryKey(autoGenerate = true)
    val rowId: Long = 0,
    val index: Int,
    val segmentId: String,
    val orderId: String,
    @ColumnInfo(index = true)
    val parentId: Long,
    val isAllowedToUseCheckIn: Boolean,
    val isAllowedToAcceptCheckIn: Boolean,
    val isAllowedToUseBoardingPass: Boolean,
    val isCheckedIn: Boolean,
    val reason: String? = null,
    val travelerIds: List<String>,
    val voluntaryDeniedBoarding: ObdarioVoluntaryDeniedBoardingEntity?
)
