/*
 * Room column converters that turn a ProfileDataEntity into JSON text and back. In each direction,
 * a serialization failure is logged, reported to analytics and then rethrown.
 */
package com.obdario.data.account.model

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.common.utils.serialization.kotlin.getDefaultJsonFormat
import androidx.room.TypeConverter
import com.obdario.logger.Log
import kotlinx.serialization.builtins.nullable

class AccountEntityTypeConverters {

    @TypeConverter
    fun profileDataEntityToString(profileData: ProfileDataEntity?): String? =
        profileData?.let {
            val json = getDefaultJsonFormat()
            try {
                json.encodeToString(ProfileDataEntity.serializer(), it)
            } catch (e: Throwable) {
                Log.e("JSON encodeToJsonString failed", e)
                FirebaseGA4Analytics.trackException(e)
                throw e
            }
        }

    @TypeConverter
    fun stringToProfileDataEntity(profileDataString: String): ProfileDataEntity? {
        val json = getDefaultJsonFormat()
        return try {
            // The nullable serializer lets a stored JSON null decode to a null profile instead of
            // throwing.
            json.decodeFromString(ProfileDataEntity.serializer().nullable, profileDataString)
        } catch (e: Throwable) {
            Log.e("JSON decodeFromJsonString failed", e)
            FirebaseGA4Analytics.trackException(e)
            throw e
        }
    }
}
