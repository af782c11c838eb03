// Stand-in for the messaging SDK's URL helpers (SDK not served by any registry).
package com.salesforce.android.smi.common.internal.util

import android.net.Uri
import java.net.URL

object URLUtils {
    val String?.toUriOrNull: Uri?
        @JvmName("uriOf") get() = this?.takeIf { it.isNotBlank() }?.let { runCatching { Uri.parse(it) }.getOrNull() }

    fun getToUriOrNull(value: String?): Uri? = value.toUriOrNull

    fun getToUrlOrNull(value: Uri?): URL? = value?.let { runCatching { URL(it.toString()) }.getOrNull() }
}
