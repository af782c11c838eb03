/*
 * Converts LandingScreenStorageData to and from JSON bytes for a DataStore: readFrom decodes the
 * whole stream as UTF-8 text and parses it, while writeTo encodes to JSON on the IO dispatcher and
 * writes the bytes.
 */
package com.obdario.data.landing_screen.model

import androidx.datastore.core.Serializer
import com.obdario.data.common.utils.serialization.kotlin.decodeFromJsonString
import com.obdario.data.common.utils.serialization.kotlin.encodeToJsonString
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LandingScreenStorageSerializer : Serializer<LandingScreenStorageData> {
    /**
     * Returned when nothing readable is stored: no data and an expiry of 0.
     */
    override val defaultValue: LandingScreenStorageData = LandingScreenStorageData()

    override suspend fun readFrom(input: InputStream): LandingScreenStorageData {
        return try {
            val jsonString = input.readBytes().decodeToString()
            jsonString.decodeFromJsonString<LandingScreenStorageData>()
        } catch (e: Exception) {
            // Unreadable or corrupt stored data falls back to the default value
            defaultValue
        }
    }

    override suspend fun writeTo(
        t: LandingScreenStorageData,
        output: OutputStream
    ) = withContext(Dispatchers.IO) {
        // Encodes as UTF-8, matching the decodeToString step in readFrom.
        output.write(
            t.encodeToJsonString().encodeToByteArray()
        )
    }
}
