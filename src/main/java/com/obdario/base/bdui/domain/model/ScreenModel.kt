/*
 * A whole backend-driven screen: its id, header and sections in order.
 */
package com.obdario.base.bdui.domain.model

data class ScreenModel(
    val screenEntityId: String,
    val header: HeaderModel,
    val sections: List<SectionModel>,
)
