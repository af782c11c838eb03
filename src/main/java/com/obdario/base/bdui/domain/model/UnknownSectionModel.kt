/*
 * A SectionModel singleton with no data; as a data object it gets a readable toString.
 */
package com.obdario.base.bdui.domain.model

data object UnknownSectionModel : SectionModel()
