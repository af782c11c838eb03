/*
 * Room converters that store an item list as a JSON string column and read it back through the
 * shared account-screen formatter.
 */
package com.obdario.data.account.transaction.model

import androidx.room.TypeConverter
import com.obdario.base.bdui.data.model.ItemEntity
import com.obdario.data.account.converter.accountScreenConverterJsonFormatter
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class TransactionEntityTypeConverter {
    @TypeConverter
    fun fromItemEntityList(items: List<ItemEntity>?): String {
        // A null list is encoded as the JSON literal null.
        return items.let {
            with(accountScreenConverterJsonFormatter) { json.encodeToString(it) }
        }
    }

    @TypeConverter
    fun toItemEntityList(itemsString: String): List<ItemEntity> {
        // Decoding as nullable lets a stored null come back as an empty list.
        return with(accountScreenConverterJsonFormatter) { json.decodeFromString<List<ItemEntity>?>(itemsString) }.orEmpty()
    }
}
