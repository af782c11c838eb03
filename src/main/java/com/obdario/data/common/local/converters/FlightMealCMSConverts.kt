/*
 * Lets Room keep a flight's list of MobileMealCMSItem in one text column through the project's
 * JSON string helpers.
 */
package com.obdario.data.common.local.converters

import androidx.room.TypeConverter
import com.obdario.data.common.utils.serialization.kotlin.decodeFromJsonString
import com.obdario.data.common.utils.serialization.kotlin.encodeToJsonString
import com.obdario.data.preorder_meal.model.MobileMealCMSItem

/**
 * Stores the meal content of a flight's pre-order menu as JSON text.
 */
class FlightMealCMSConverts {

    /**
     * A null list stays a null column, while an empty list is stored as JSON text, so an empty
     * list and an absent one stay distinct.
     */
    @TypeConverter
    fun mealContentResponseItemListToString(value: List<MobileMealCMSItem>?): String? =
        value?.encodeToJsonString()

    /**
     * Inverse of mealContentResponseItemListToString; a null column gives null, not an empty list.
     */
    @TypeConverter
    fun stringToAncillaryOfferCategoryList(value: String?): List<MobileMealCMSItem>? =
        value?.decodeFromJsonString<List<MobileMealCMSItem>>()
}
