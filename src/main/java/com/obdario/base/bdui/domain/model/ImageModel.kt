/*
 * An image's address and spoken description; either may be null.
 */
package com.obdario.base.bdui.domain.model

data class ImageModel(
    val url: String?,
    val contentDescription: String?,
)
