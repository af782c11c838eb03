/*
 * Plain holder for an info box's text, icon and optional external link.
 */
package com.obdario.data.order.local.entity

data class InfoBoxEntity(
    val description: String,
    val externalLink: ExternalLinkEntity?,
    val icon: String,
    val title: String
)
