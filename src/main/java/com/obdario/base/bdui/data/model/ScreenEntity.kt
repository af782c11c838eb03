package com.obdario.base.bdui.data.model

import kotlinx.serialization.Serializable

/**
 *  Defines the data entity structure of the SDUI server responce JSON file
 */

@Serializable
data class ScreenEntity(
    val id: String,
    val header: HeaderEntity,
    val sections: List<SectionEntity>
)
