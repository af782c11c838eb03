package com.salesforce.android.smi.ui.internal.common.domain.extensions

/**
 * Model of citation metadata.
 *
 * @param number Number of the citation.
 * @param offset Offset of where the citation should be inserted.
 */
data class CitationMetadata(val number: Int, val offset: Int)
