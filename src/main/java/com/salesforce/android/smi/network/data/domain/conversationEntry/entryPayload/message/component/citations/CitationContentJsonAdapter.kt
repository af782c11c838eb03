/*
 * Converts CitationContent to and from JSON through a Moshi list-of-Citation adapter. fromJson
 * records in a bit mask whether citations arrived; if it did, the primary constructor is called,
 * otherwise a reflective call to the constructor Kotlin provides for default arguments lets the
 * declared empty-list default apply. The constructor found by that lookup is cached in a volatile
 * field shared by all calls on this adapter.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CitationContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CitationContent>() {

    private val options: JsonReader.Options = JsonReader.Options.of("citations")

    private val listOfCitationAdapter: JsonAdapter<List<Citation>> = moshi.adapter(Types.newParameterizedType(List::class.java, Citation::class.java), emptySet(), "citations")

    @Volatile
    private var constructorRef: Constructor<CitationContent>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CitationContent").append(')')
    }

    override fun fromJson(reader: JsonReader): CitationContent {
        var citations: List<Citation>? = null
        // Bit 0 set means citations is still missing; clearing it once the field is read turns -1
        // into 0xfffffffe.
        var `mask0`: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    citations = this.listOfCitationAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("citations", "citations", reader)
                    `mask0` = `mask0` and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality means citations was read, so the non-null assertion holds and no default is
        // needed.
        if (`mask0` == 0xfffffffe.toInt()) {
            return CitationContent(
                citations = citations!!
            )
        } else {
            // Several threads may fill the cache at once; each lookup finds the same constructor,
            // so a race only repeats the lookup.
            val localConstructorRef = this.constructorRef
                ?: Unit.let {
                    this.constructorRef = CitationContent::class.java.getDeclaredConstructor(
                            List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                        )
                    this.constructorRef
                }!!
            // With the mask still -1 and citations null, bit 0 tells the constructor to substitute
            // its emptyList() default.
            return localConstructorRef.newInstance(
                citations,
                `mask0`,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CitationContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("citations")
        this.listOfCitationAdapter.toJson(writer, value_.citations)
        writer.endObject()
    }
}
