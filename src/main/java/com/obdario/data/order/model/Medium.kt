/*
 * Holds one media item's metadata decoded with kotlinx.serialization; every field is nullable and
 * defaults to null, so keys missing from the input decode to null instead of failing.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@Serializable
data class Medium(
    val alt: String? = null,
    val contentId: Long? = null,
    val contentType: String? = null,
    val creationDate: Long? = null,
    val data: String? = null,
    val jsonUrl: String? = null,
    val masterContentId: Long? = null,
    val modificationDate: Long? = null,
    val responsiveImageLinksData: ResponsiveImageLinksData? = null,
    val state: String? = null,
    val teaserText: String? = null,
    val teaserTitle: String? = null,
    val url: String? = null,
    val version: Long? = null,
    val viewTypeName: String? = null
)
