package com.obdario.model.offers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The services of one category (the API name, e.g. "seat" or "meal") chosen on one segment.
 */
@Parcelize
@Serializable
data class MobileCategoryItem(
    val category: String,
    val segmentId: String,
    val serviceSelectionItems: List<ObdarioServiceSelectionItem>,
) : Parcelable
