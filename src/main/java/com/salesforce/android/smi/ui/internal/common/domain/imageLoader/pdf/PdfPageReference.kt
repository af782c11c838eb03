package com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf

import android.net.Uri

/**
 * Reference to a custom PDF page.
 *
 * @property uri [Uri] to access the PDF file.
 * @property pageNumber Page number to load in the PDF.
 */
internal data class PdfPageReference(
    val uri: Uri,
    val pageNumber: Int,
)
