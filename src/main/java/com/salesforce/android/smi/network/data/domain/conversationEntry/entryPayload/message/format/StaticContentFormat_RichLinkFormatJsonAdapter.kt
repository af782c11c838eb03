/*
 * Converts RichLinkFormat to and from JSON with a required "linkItem" and optional "image" and
 * "text" keys. fromJson collects each known key into a local and records in mask0 whether "image"
 * appeared. When it did, the public constructor is called directly. Otherwise a reflective
 * constructor that takes the mask is used, so the class's own default for image applies. That
 * constructor is looked up once and cached in constructorRef.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset.ImageAsset.RichLinkImage
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat.RichLinkFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StaticContentFormat_RichLinkFormatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RichLinkFormat>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image", "linkItem", "text")

  private val nullableRichLinkImageAdapter: JsonAdapter<RichLinkImage?> =
      moshi.adapter(RichLinkImage::class.java, emptySet(), "image")

  private val linkItemAdapter: JsonAdapter<LinkItem> = moshi.adapter(LinkItem::class.java,
      emptySet(), "linkItem")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  /**
   * Volatile makes a constructor cached by one thread visible to others. If two threads race, both
   * look up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RichLinkFormat>? = null

  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("StaticContentFormat.RichLinkFormat").append(')')
      }

  public override fun fromJson(reader: JsonReader): RichLinkFormat {
    var image: RichLinkImage? = null
    var linkItem: LinkItem? = null
    var text: String? = null
    // Starts with every bit set, and a cleared bit means that parameter was supplied from JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // image
          image = nullableRichLinkImageAdapter.fromJson(reader)
          // Clears bit 0, the image bit, even when the JSON value is null, so an explicit null
          // replaces the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // linkItem
          linkItem = linkItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkItem",
              "linkItem", reader)
        }
        // No mask bit is cleared for text, and text is passed as read, which is null when the key
        // is absent.
        2 -> {
          // text
          text = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"image":{...},"linkItem":{...}} leaves mask0 at 0xfffffffe and takes the direct
    // path. Without "image", mask0 stays -1 and the reflective path runs.
    if (mask0 == 0xfffffffe.toInt()) {
      return RichLinkFormat(
          image = image,
          linkItem = linkItem ?: throw Util.missingProperty("linkItem", "linkItem", reader),
          text = text
      )
    } else {
      // The extra Int and DefaultConstructorMarker parameters select the constructor overload that
      // applies defaults for parameters whose bit is set.
      val localConstructorRef = this.constructorRef ?:
          RichLinkFormat::class.java.getDeclaredConstructor(RichLinkImage::class.java,
          LinkItem::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker argument, and linkItem is still checked for absence
      // before the call.
      return localConstructorRef.newInstance(
          image,
          linkItem ?: throw Util.missingProperty("linkItem", "linkItem", reader),
          text,
          mask0,
          null
      )
    }
  }

  /**
   * Null image or text values go through the nullable adapters as JSON null, and whether the key
   * then appears depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: RichLinkFormat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    nullableRichLinkImageAdapter.toJson(writer, value_.image)
    writer.name("linkItem")
    linkItemAdapter.toJson(writer, value_.linkItem)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
