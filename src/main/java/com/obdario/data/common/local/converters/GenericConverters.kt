/*
 * Lets Room store OffsetDateTime values as text and Bitmaps as bytes; each pair is inverse and
 * passes null through.
 */
package com.obdario.data.common.local.converters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.room.TypeConverter
import com.obdario.util.DateTimeUtil
import java.io.ByteArrayOutputStream
import java.time.OffsetDateTime

/**
 * Converters shared by several tables: date-times as ISO-8601 text with their offset, the same
 * form the order tables store, and images as PNG bytes.
 */
class GenericConverters {

    /**
     * The offset is kept, so a value written at +02:00 reads back at +02:00 rather than being
     * normalised.
     */
    @TypeConverter
    fun offsetDateTimeToString(value: OffsetDateTime?): String? =
        value?.let { DateTimeUtil.Formats.ISO_OFFSET_DATE_TIME_FORMATTER.format(it) }

    /**
     * Text that the formatter cannot parse throws DateTimeParseException instead of giving null.
     */
    @TypeConverter
    fun stringToOffsetDateTime(value: String?): OffsetDateTime? =
        value?.let { OffsetDateTime.parse(it, DateTimeUtil.Formats.ISO_OFFSET_DATE_TIME_FORMATTER) }

    @TypeConverter
    fun fromBitmap(bitmap: Bitmap?): ByteArray? =
        bitmap?.let {
            // PNG is lossless, so the quality of 100 is ignored and the pixels and alpha read back
            // unchanged through toBitmap.
            ByteArrayOutputStream().use { stream ->
                it.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.toByteArray()
            }
        }

    /** Null when there are no bytes or they hold no image that can be decoded. */
    @TypeConverter
    fun toBitmap(bytes: ByteArray?): Bitmap? =
        bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
}
