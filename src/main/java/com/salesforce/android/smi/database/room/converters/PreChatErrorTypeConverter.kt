/*
 * Stores PreChatErrorType by its constant name. Reading uses valueOf, so an unknown or renamed
 * name throws IllegalArgumentException.
 */
package com.salesforce.android.smi.database.room.converters

import androidx.room.TypeConverter
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType

internal object PreChatErrorTypeConverter {

    @TypeConverter
    @JvmStatic
    fun statusToString(status: PreChatErrorType): String {
        return status.name
    }

    @TypeConverter
    @JvmStatic
    fun stringToStatus(value: String) = PreChatErrorType.valueOf(value)
}
