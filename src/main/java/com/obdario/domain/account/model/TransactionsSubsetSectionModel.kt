/*
 * Section model with an optional title, an untyped item list and a required button.
 */
package com.obdario.domain.account.model

import com.obdario.base.bdui.domain.model.ButtonModel
import com.obdario.base.bdui.domain.model.SectionModel

data class TransactionsSubsetSectionModel(
    val title: String?,
    val items: List<*>,
    val button: ButtonModel
) : SectionModel()
