/*
 * Converts CoreConfiguration to and from a JSON object keyed Url, OrganizationId and
 * DeveloperName. fromJson walks the object's names in any order, matches each against a fixed
 * options table, and parses values through a Moshi URL adapter and one shared String adapter. It
 * then builds the configuration, failing if any key is absent. toJson writes the same three keys
 * in a fixed order, so its output reads back through fromJson.
 */
package com.salesforce.android.smi.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.net.URL

class CoreConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<CoreConfiguration>() {

    /**
     * selectName returns an index into this list, so its order must match the 0, 1, 2 branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Url",
        "OrganizationId",
        "DeveloperName"
    )

    private val uRLAdapter: JsonAdapter<URL> =
        moshi.adapter<URL>(URL::class.java, emptySet(), "serviceAPI")

    /**
     * This one String adapter serves both organizationId and developerName.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "organizationId")

    override fun toString(): String = "GeneratedJsonAdapter(${"CoreConfiguration"})"

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun fromJson(reader: JsonReader): CoreConfiguration {
        // A local left null after the loop means its key never appeared.
        var url: URL? = null
        var organizationId: String? = null
        var developerName: String? = null

        reader.beginObject()

        // A repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null, as in "Url": null, throws here rather than leaving the field
                // unset.
                0 -> url = uRLAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "serviceAPI",
                    "Url",
                    reader
                )
                1 -> organizationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "organizationId",
                    "OrganizationId",
                    reader
                )
                2 -> developerName =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "developerName",
                            "DeveloperName",
                            reader
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader positioned at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object holding only Url and OrganizationId fails here with missingProperty for
        // developerName.
        return CoreConfiguration(
            serviceAPI = url ?: throw Util.missingProperty("serviceAPI", "Url", reader),
            organizationId = organizationId ?: throw Util.missingProperty(
                "organizationId",
                "OrganizationId",
                reader
            ),
            developerName = developerName ?: throw Util.missingProperty(
                "developerName",
                "DeveloperName",
                reader
            )
        )
    }

    /**
     * A null value is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CoreConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Url")
        uRLAdapter.toJson(writer, value_.serviceAPI)
        writer.name("OrganizationId")
        stringAdapter.toJson(writer, value_.organizationId)
        writer.name("DeveloperName")
        stringAdapter.toJson(writer, value_.developerName)
        writer.endObject()
    }
}
