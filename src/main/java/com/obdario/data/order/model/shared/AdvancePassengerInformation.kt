/*
 * Bundles one passenger's advance information: four embedded parts that Room flattens into the
 * owning entity's columns, plus an optional completion status, also serializable with kotlinx.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.obdario.data.order.model.TravelDocument
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AdvancePassengerInformation(
    @Embedded val destinationAddress: DestinationAddress,
    @Embedded val passengerInformation: PassengerInformation,
    @Embedded val residencyAddress: ResidencyAddress,
    @Embedded val travelDocument: TravelDocument,
    @ColumnInfo val status: CompletionStatus? = null
)
