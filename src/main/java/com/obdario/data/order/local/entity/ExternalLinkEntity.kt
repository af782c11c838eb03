/*
 * Link value with an optional icon; it has no @Entity, so Room makes no table for it.
 */
package com.obdario.data.order.local.entity

data class ExternalLinkEntity(
    val href: String,
    val icon: String?,
    val text: String
)
