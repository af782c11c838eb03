/*
 * Serializable enum of section kinds; kotlinx encodes each constant by its name.
 */
package com.obdario.data.account.model

import kotlinx.serialization.Serializable

@Serializable
enum class SectionType {
    STATIC_SECTION, NAVIGATION_SECTION, EXPANDABLE_SECTION, UNKNOWN
}
