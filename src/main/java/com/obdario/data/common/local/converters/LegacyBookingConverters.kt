/*
 * Reads the older booking table's journeys and passengers from Gson JSON, parsing OffsetDateTime
 * fields with a registered adapter. It converts only from text to lists.
 */
package com.obdario.data.common.local.converters

import androidx.room.TypeConverter
import com.obdario.data.booking.legacy.LegacyJourney
import com.obdario.data.common.utils.serialization.gson.GsonOffsetDateTimeTypeConverter
import com.obdario.model.booking.legacy.LegacyPassenger
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.time.OffsetDateTime

/**
 * Reads the journeys and passengers that the older booking table keeps as Gson JSON text; a null
 * column reads as an empty list.
 */
class LegacyBookingConverters {

    /**
     * Built once per converter, so every OffsetDateTime field in these texts goes through
     * GsonOffsetDateTimeTypeConverter.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(OffsetDateTime::class.java, GsonOffsetDateTimeTypeConverter())
        .create()

    /**
     * The anonymous TypeToken keeps the element type that erasure would lose. Both a null column
     * and the JSON text null end as an empty list.
     */
    @TypeConverter
    fun stringToJourneyList(value: String?): List<LegacyJourney> =
        value?.let { gson.fromJson<List<LegacyJourney>>(it, object : TypeToken<List<LegacyJourney>>() {}.type) }.orEmpty()

    /**
     * Same pattern as the journeys, for passengers.
     */
    @TypeConverter
    fun stringToPassengerList(value: String?): List<LegacyPassenger> =
        value?.let { gson.fromJson<List<LegacyPassenger>>(it, object : TypeToken<List<LegacyPassenger>>() {}.type) }.orEmpty()
}
