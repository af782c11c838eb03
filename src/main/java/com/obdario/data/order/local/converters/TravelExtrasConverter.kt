/*
 * Lets Room store travel-extras ancillaries and the nested info-box map as JSON text, all through
 * the shared defaultJsonFormat. Room matches each converter by its parameter and return types, so
 * each encoder needs a decoder of the mirrored signature, and both must use the same format for
 * stored text to read back.
 */
package com.obdario.data.order.local.converters

import androidx.room.TypeConverter
import com.obdario.data.common.utils.serialization.kotlin.decodeFromJsonString
import com.obdario.data.common.utils.serialization.kotlin.defaultJsonFormat
import com.obdario.data.common.utils.serialization.kotlin.encodeToJsonString
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.remote.model.TravelExtras.Ancillaries
import com.obdario.data.order.remote.model.TravelExtras.InfoBox

class TravelExtrasConverter {
    @TypeConverter
    fun travelExtrasAncillariesListToString(ancillaries: Ancillaries): String {
        return defaultJsonFormat.encodeToJsonString(ancillaries)
    }

    @TypeConverter
    fun travelExtrasInfoBoxesListToString(infoBoxes: Map<SegmentId, Map<SegmentId, InfoBox>>): String {
        return defaultJsonFormat.encodeToJsonString(infoBoxes)
    }

    @TypeConverter
    fun stringToTravelExtrasAncillariesList(ancillariesListString: String): Ancillaries {
        return defaultJsonFormat.decodeFromJsonString(ancillariesListString)
    }

    @TypeConverter
    fun stringToTravelExtrasInfoBoxesList(infoBoxesListString: String): Map<SegmentId, Map<SegmentId, InfoBox>> {
        return defaultJsonFormat.decodeFromJsonString(infoBoxesListString)
    }
}
