/*
 * One end of a trip: an offset timestamp, a location code and an optional terminal, stored as Room
 * columns and kotlinx-serialized, with getters that derive display values.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import com.obdario.data.common.utils.serialization.kotlin.OffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ObdarioTravelEndpoint(
    @ColumnInfo
    @Serializable(with = OffsetDateTimeSerializer::class)
    val dateTime: OffsetDateTime,

    @ColumnInfo
    val locationCode: String,

    @ColumnInfo
    val terminal: String? = null
) {
    /**
     * The date in dateTime's own offset, formatted yyyy-MM-dd.
     */
    val date: String
        get() = dateTime.toLocalDate().toString()

    val isHelsinkiAirport: Boolean
        get() = locationCode == "HEL"

    /**
     * A terminal of "2" becomes "T2", and a null terminal gives "N/A".
     */
    val terminalWithT: String
        get() = terminal?.let { "T$it" } ?: "N/A"
}
