/*
 * Section model with an optional title and description, a required link, and untyped items.
 */
package com.obdario.domain.account.model

import com.obdario.base.bdui.domain.model.SectionModel

data class MilestoneSectionModel(
    val title: String?,
    val description: String?,
    val linkModel: MilestoneLinkModel,
    val items: List<Any>,
) : SectionModel()
