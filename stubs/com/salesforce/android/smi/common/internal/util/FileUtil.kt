// Stand-in for the messaging SDK's file helpers (SDK not served by any registry).
package com.salesforce.android.smi.common.internal.util

import android.content.Context
import android.webkit.MimeTypeMap
import java.io.File

object FileUtil {
    fun isPdf(mimeType: String?): Boolean = mimeType == "application/pdf"

    fun isImage(mimeType: String?): Boolean = mimeType?.startsWith("image/") == true

    /** "image/png" gives "image". */
    fun getParentMimeType(mimeType: String?): String? = mimeType?.substringBefore('/')

    fun getMimeType(file: File): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())

    fun createDirectory(context: Context): File = File(context.filesDir, "smi").apply { mkdirs() }
}
