/*
 * Marks an item as either a section or a content entry.
 */
package com.obdario.data.order.local.entity

enum class AdditionalSectionItemType {
    SECTION, CONTENT
}
