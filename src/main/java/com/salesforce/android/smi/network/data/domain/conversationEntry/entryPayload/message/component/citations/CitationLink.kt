/*
 * Holds a citation URL plus a Uri computed from it once at construction; the Uri field is
 * transient.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

import android.net.Uri

import com.salesforce.android.smi.common.internal.util.URLUtils

data class CitationLink(
    val url: String,
) {
    @Transient
    val uri: Uri? = with(URLUtils) { url.toUriOrNull }
}
