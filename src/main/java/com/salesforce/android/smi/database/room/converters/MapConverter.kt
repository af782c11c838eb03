/*
 * Stores a string-to-string map as JSON text with a Moshi adapter and parses it back, without
 * catching errors as ExperienceTypeConverter does.
 */
package com.salesforce.android.smi.database.room.converters

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object MapConverter {
    private val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    private val mapOfStringsAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java,
        ),
    )

    @TypeConverter
    @JvmStatic
    fun stringToMap(data: String): Map<String, String> = mapOfStringsAdapter.fromJson(data).orEmpty()

    @TypeConverter
    @JvmStatic
    fun mapToString(map: Map<String, String>): String = mapOfStringsAdapter.toJson(map)
}
