/*
 * Room table row for a booking keyed by recLoc, with most details as nullable strings or lists.
 * Room can store the list and OffsetDateTime columns only through type converters. updatedAt
 * defaults to the moment the object is built.
 */
package com.obdario.model.booking.legacy

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdario.data.booking.legacy.LegacyJourney
import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

@Deprecated("")
@Entity
@Keep
data class LegacyBookingEntity(
    @PrimaryKey val recLoc: String,
    val email: String? = null,
    @SerializedName("journeys")
    val journeys: List<LegacyJourney>? = null,
    val locations: String? = null,
    val passengers: List<LegacyPassenger>? = null,
    @ColumnInfo var updatedAt: OffsetDateTime? = OffsetDateTime.now(),
    val services: String? = null,
    val hash: String? = null,
    val phoneNumber: String? = null,
    val eligibilities: String? = null,
    val displayItems: String? = null,
    val shortListHash: String? = null,
    @ColumnInfo val isMigrationToOrdersCompleted: Boolean = false,
    @ColumnInfo val migrationErrorCount: Int = 0
)
