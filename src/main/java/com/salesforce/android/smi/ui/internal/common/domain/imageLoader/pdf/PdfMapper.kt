/*
 * Sends PDF Uris to a page reference so the loader renders a page image, and lets every other Uri
 * pass through unchanged.
 */
package com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf

import android.net.Uri
import coil3.map.Mapper
import coil3.request.Options
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.ui.internal.common.domain.extensions.asPdfPageReference
import com.salesforce.android.smi.ui.internal.common.domain.extensions.mimeTypeOf

/**
 * [Mapper] for PDF files.
 */
internal object PdfMapper : Mapper<Uri, Any> {
    override fun map(data: Uri, options: Options): Any {
        val mimeType = options.context.mimeTypeOf(data)
        return when {
            // Only an exact match with the PDF MIME value selects page 0, the first page; a null
            // or different type falls to the else branch.
            mimeType == FileAsset.PdfAsset.PdfMimeType.PDF.value -> data.asPdfPageReference(0)
            else -> data
        }
    }
}
