/*
 * Room type converters that let entity fields whose types SQLite cannot hold be stored as a Long
 * or a String and read back. The converters come in inverse pairs. Instants become epoch
 * milliseconds. Dates and offset date-times become text through the shared DateTimeUtil
 * formatters. Lists and maps become JSON text through the default Json instance of
 * kotlinx.serialization.
 */
package com.obdario.data.order.local

import androidx.room.TypeConverter

import com.obdario.data.order.local.entity.CheckInEligibilityEntity
import com.obdario.data.order.local.entity.DisruptionRebookingEligibilityEntity
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.model.shared.ObdarioBoundNote
import com.obdario.util.DateTimeUtil

import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SimpleConverters {

    /**
     * The part below a millisecond is dropped, so an instant at 1.5 ms reads back as 1 ms;
     * toEpochMilli throws ArithmeticException for instants too far out to fit in a Long.
     */
    @TypeConverter
    fun instantToJson(value: Instant): Long = value.toEpochMilli()

    @TypeConverter
    fun longToInstant(value: Long): Instant = Instant.ofEpochMilli(value)

    /**
     * The same formatter writes and parses, so any text written here can be read back by
     * stringToOffsetDateTime.
     */
    @TypeConverter
    fun offsetDateTimeToString(value: OffsetDateTime): String =
        DateTimeUtil.Formats.ISO_OFFSET_DATE_TIME_FORMATTER.format(value)

    @TypeConverter
    fun stringToOffsetDateTime(value: String): OffsetDateTime =
        OffsetDateTime.parse(value, DateTimeUtil.Formats.ISO_OFFSET_DATE_TIME_FORMATTER)

    @TypeConverter
    fun localDateToString(value: LocalDate): String =
        DateTimeUtil.Formats.ISO_LOCAL_DATE_FORMATTER.format(value)

    @TypeConverter
    fun stringToLocalDate(value: String): LocalDate =
        LocalDate.parse(value, DateTimeUtil.Formats.ISO_LOCAL_DATE_FORMATTER)

    /**
     * The default Json instance is strict: decoding text that does not match the expected shape
     * throws SerializationException.
     */
    @TypeConverter
    fun stringListToJson(values: List<String>): String = Json.encodeToString(values)

    @TypeConverter
    fun jsonToStringList(value: String) = Json.decodeFromString<List<String>>(value)

    @TypeConverter
    fun stringToBooleanMapToJson(values: Map<String, Boolean>): String = Json.encodeToString(values)

    @TypeConverter
    fun jsonToStringToBooleanMap(value: String): Map<String, Boolean> =
        Json.decodeFromString(value)

    /**
     * encodeToString and decodeFromString look up a serializer from the reified element type, so
     * ParamsItem, DateRange, ObdarioBoundNote and AncillaryCategory each need a kotlinx
     * serializer.
     */
    @TypeConverter
    fun eligibilityParamsListToString(value: List<CheckInEligibilityEntity.RedirectionForm.ParamsItem>): String =
        Json.encodeToString(value)


    @TypeConverter
    fun stringToEligibilityParamsList(value: String): List<CheckInEligibilityEntity.RedirectionForm.ParamsItem> =
        Json.decodeFromString(value)


    @TypeConverter
    fun dateRangeListToString(value: List<DisruptionRebookingEligibilityEntity.DateRange>): String =
        Json.encodeToString(value)


    @TypeConverter
    fun stringToDateRangeList(value: String): List<DisruptionRebookingEligibilityEntity.DateRange> =
        Json.decodeFromString(value)

    @TypeConverter
    fun obdarioBoundNoteListToJson(values: List<ObdarioBoundNote>): String =
        Json.encodeToString(values)

    @TypeConverter
    fun jsonToObdarioBoundNoteList(value: String): List<ObdarioBoundNote> =
        Json.decodeFromString(value)

    @TypeConverter
    fun categoryListToJson(values: List<AncillaryCategory>): String = Json.encodeToString(values)

    @TypeConverter
    fun jsonToCategoryList(value: String): List<AncillaryCategory> =
        Json.decodeFromString(value)

    @TypeConverter
    fun stringToStringMapToJson(values: Map<String, String>): String = Json.encodeToString(values)

    @TypeConverter
    fun jsonToStringToStringMap(value: String): Map<String, String> =
        Json.decodeFromString(value)


}
