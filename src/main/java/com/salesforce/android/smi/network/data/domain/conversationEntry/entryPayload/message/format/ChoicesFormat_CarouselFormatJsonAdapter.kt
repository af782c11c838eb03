/*
 * Converts a carousel choices format to and from a JSON object with two required list fields,
 * items and images. fromJson reads the object's keys in any order and passes each known key's
 * value to a list adapter that is fetched from the Moshi instance at construction. It builds the
 * result only after the object closes. toJson writes both fields in a fixed order through the same
 * two adapters, so element rules live in those adapters.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChoicesFormat_CarouselFormatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChoicesFormat.CarouselFormat>() {
  /**
   * The key order here sets the indices that selectName returns, 0 for items and 1 for images,
   * which the when branches in fromJson rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "items",
      "images")

  private val listOfTitleItemWithInteractionsAdapter: JsonAdapter<List<TitleItem.TitleItemWithInteractions>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      TitleItem.TitleItemWithInteractions::class.java), emptySet(), "items")

  private val listOfCarouselImageAdapter: JsonAdapter<List<FileAsset.ImageAsset.CarouselImage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FileAsset.ImageAsset.CarouselImage::class.java),
      emptySet(), "images")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ChoicesFormat.CarouselFormat").append(')')
    }

  override fun fromJson(reader: JsonReader): ChoicesFormat.CarouselFormat {
    var items: List<TitleItem.TitleItemWithInteractions>? = null
    var images: List<FileAsset.ImageAsset.CarouselImage>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is not rejected; the later value simply overwrites the earlier
      // one.
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null fails here at once, which differs from an absent key; an
            // absent key is only caught after endObject.
            items = listOfTitleItemWithInteractionsAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("items", "items", reader)
        }
        1 -> {
            images = listOfCarouselImageAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("images", "images", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A list that is still null here means its key never appeared, so for example {"items": []}
    // parses items but throws a missing-property error for images.
    return ChoicesFormat.CarouselFormat(
        items = items ?: throw Util.missingProperty("items", "items", reader),
        images = images ?: throw Util.missingProperty("images", "images", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChoicesFormat.CarouselFormat?) {
    // A null value throws instead of being written as JSON null; a caller that needs null output
    // must wrap the adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfTitleItemWithInteractionsAdapter.toJson(writer, value_.items)
    writer.name("images")
    listOfCarouselImageAdapter.toJson(writer, value_.images)
    writer.endObject()
  }
}
