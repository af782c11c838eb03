/*
 * Stores an Android Uri as its string form, keeps null as null, and parses strings back through
 * the URLUtils toUriOrNull extension.
 */
package com.salesforce.android.smi.database.room.converters

import android.net.Uri
import androidx.room.TypeConverter

import com.salesforce.android.smi.common.internal.util.URLUtils

object UrlConverter {

    @TypeConverter
    @JvmStatic
    fun uriToString(uri: Uri?): String? {
        return uri?.toString()
    }

    @TypeConverter
    @JvmStatic
    fun stringToAndroidUri(value: String?): Uri? {
        return with(URLUtils) { value.toUriOrNull }
    }
}
