/*
 * Serializable document reference by id; type defaults to null when the data omits it.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Document(val id: String, val type: DocumentType? = null)
