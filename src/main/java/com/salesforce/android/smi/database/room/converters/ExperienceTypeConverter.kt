/*
 * Lets Room store a list of string-keyed maps as one JSON text column. A single Moshi adapter is
 * built once and used in both directions. Neither converter throws on bad input: reading gives an
 * empty list, writing gives "[]", and any exception is logged as a warning.
 */
package com.salesforce.android.smi.database.room.converters

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.lang.reflect.ParameterizedType
import java.util.logging.Level
import java.util.logging.Logger

internal object ExperienceTypeConverter {

    private val logger = Logger.getLogger("MapListConverter")

    private val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    private val mapListType: ParameterizedType = Types.newParameterizedType(
        MutableList::class.java,
        Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java),
    )

    private val adapter: JsonAdapter<List<Map<String, Any>>> = moshi.adapter(mapListType)

    @TypeConverter
    @JvmStatic
    fun stringToMaps(data: String?): List<Map<String, Any>> {
        // Null and "" skip parsing, so a missing column reads as an empty list.
        if (data.isNullOrEmpty()) {
            return emptyList()
        }
        return try {
            // fromJson returns null for the JSON literal null, which also becomes an empty list.
            adapter.fromJson(data) ?: emptyList()
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Error converting string to maps", e)
            emptyList()
        }
    }

    @TypeConverter
    @JvmStatic
    fun mapsToString(values: List<Map<String, Any>>?): String {
        // Null and empty lists are both stored as "[]", so they read back as an empty list, not
        // null.
        if (values.isNullOrEmpty()) {
            return "[]"
        }
        return try {
            adapter.toJson(values) ?: "[]"
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Error converting maps to string", e)
            "[]"
        }
    }
}
