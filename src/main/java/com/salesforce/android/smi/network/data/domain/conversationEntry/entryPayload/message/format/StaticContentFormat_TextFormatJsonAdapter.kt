/*
 * Converts TextFormat to and from JSON with a required "text" and an optional "citationContent"
 * key. Parsing fills locals from delegate adapters and tracks in mask0 whether "citationContent"
 * was present. The public constructor is used when it was. Otherwise a cached reflective
 * constructor that takes the mask is used, which lets the class default for citationContent apply.
 * Writing passes both keys to the writer in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat.TextFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StaticContentFormat_TextFormatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TextFormat>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "citationContent")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val nullableCitationContentAdapter: JsonAdapter<CitationContent?> =
      moshi.adapter(CitationContent::class.java, emptySet(), "citationContent")

  /**
   * Filled by the first parse that lacks "citationContent" and reused after that. Volatile makes
   * the cached value visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<TextFormat>? = null

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("StaticContentFormat.TextFormat").append(')')
      }

  public override fun fromJson(reader: JsonReader): TextFormat {
    var text: String? = null
    var citationContent: CitationContent? = null
    // Bit 1 belongs to citationContent, the second constructor parameter. Bit 0 for text is never
    // cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // text
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        }
        1 -> {
          // citationContent
          citationContent = nullableCitationContentAdapter.fromJson(reader)
          // Cleared even for an explicit JSON null, so {"text":"hi","citationContent":null} passes
          // null rather than the default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"text":"hi"} leaves mask0 at -1, which differs from 0xfffffffd, so the reflective
    // path runs.
    if (mask0 == 0xfffffffd.toInt()) {
      return TextFormat(
          text = text ?: throw Util.missingProperty("text", "text", reader),
          citationContent = citationContent
      )
    } else {
      // The parameter list must match the defaults overload exactly: String, CitationContent, the
      // Int mask and the marker type.
      val localConstructorRef = this.constructorRef ?:
          TextFormat::class.java.getDeclaredConstructor(String::class.java, CitationContent::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // text is checked for absence before the reflective call, so a missing "text" fails the same
      // way on both paths.
      return localConstructorRef.newInstance(
          text ?: throw Util.missingProperty("text", "text", reader),
          citationContent,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: TextFormat?) {
    // Null is refused, so use nullSafe() for nullable output.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("citationContent")
    nullableCitationContentAdapter.toJson(writer, value_.citationContent)
    writer.endObject()
  }
}
