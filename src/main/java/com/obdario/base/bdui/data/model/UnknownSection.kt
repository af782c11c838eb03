/*
 * Singleton section decoded under the serial name UNKNOWN_SECTION; its private item list stays
 * empty.
 */
package com.obdario.base.bdui.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("UNKNOWN_SECTION")
data object UnknownSection : SectionEntity() {
  private val items: List<Unit> = emptyList()
}
