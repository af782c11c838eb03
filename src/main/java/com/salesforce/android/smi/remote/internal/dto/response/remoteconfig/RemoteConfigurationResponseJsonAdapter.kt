/*
 * Converts RemoteConfigurationResponse to and from JSON with two required keys,
 * embeddedServiceConfig and timestamp. fromJson passes the nested object to the
 * RemoteConfiguration adapter obtained from Moshi and the number to a primitive long adapter, then
 * calls the constructor. Because of that, the timestamp stamping and choice list linking in the
 * class's init run on every parse. toJson writes the processed embeddedServiceConfig property
 * followed by timestamp.
 */
package com.salesforce.android.smi.remote.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class RemoteConfigurationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteConfigurationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("embeddedServiceConfig", "timestamp")

    private val remoteConfigurationAdapter: JsonAdapter<RemoteConfiguration> =
        moshi.adapter(RemoteConfiguration::class.java, emptySet(), "embeddedServiceConfig")

    /**
     * For Long, javaPrimitiveType is the primitive long class and is never null, so the !! cannot
     * throw.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "timestamp")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("RemoteConfigurationResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RemoteConfigurationResponse {
        var embeddedServiceConfig: RemoteConfiguration? = null
        // Nullable Long, so an absent key can be told apart from a real 0.
        var timestamp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> embeddedServiceConfig =
                    remoteConfigurationAdapter.fromJson(reader) ?: throw unexpectedNull("embeddedServiceConfig", "embeddedServiceConfig", reader)
                // A JSON null throws here at once instead of counting as a missing key.
                1 -> timestamp =
                    longAdapter.fromJson(reader) ?: throw unexpectedNull("timestamp", "timestamp", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws. For example, {"timestamp": 5} alone fails on
        // embeddedServiceConfig.
        return RemoteConfigurationResponse(embeddedServiceConfig = embeddedServiceConfig ?: throw missingProperty("embeddedServiceConfig", "embeddedServiceConfig", reader), timestamp = timestamp ?: throw missingProperty("timestamp", "timestamp", reader))
    }

    override fun toJson(writer: JsonWriter, value_: RemoteConfigurationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("embeddedServiceConfig")
        // The configuration written here already carries the timestamp that init copied into it.
        remoteConfigurationAdapter.toJson(writer, value_.embeddedServiceConfig)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
