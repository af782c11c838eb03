/*
 * Lets Room keep a PassengerIdInternal in a text column by passing it through toString and
 * fromString.
 */
package com.obdario.data.common.local.converters

import androidx.room.TypeConverter
import com.obdario.domain.order.model.PassengerIdInternal

/**
 * Stores a [PassengerIdInternal] as the text of its toString, which fromString reads back.
 */
class BookingLocalConverters {

    /**
     * Relies on toString producing the form that fromString parses; a null id stays a null column.
     */
    @TypeConverter
    fun passengerIdToString(value: PassengerIdInternal?): String? = value?.toString()

    /** Null for a null column or a text that is no passenger id. */
    @TypeConverter
    fun stringToPassengerId(value: String?): PassengerIdInternal? = value?.let { PassengerIdInternal.fromString(it) }
}
