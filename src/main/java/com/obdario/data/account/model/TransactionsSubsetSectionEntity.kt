/*
 * Describes a section showing a subset of transactions plus one button, decoded as a SectionEntity
 * subtype named TRANSACTIONS_SUBSET_SECTION.
 */
package com.obdario.data.account.model

import com.obdario.base.bdui.data.model.ButtonEntity
import com.obdario.base.bdui.data.model.ItemEntity
import com.obdario.base.bdui.data.model.SectionEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Items stay polymorphic ItemEntity values, and the button cannot be null.
 */
@Serializable
@SerialName("TRANSACTIONS_SUBSET_SECTION")
internal data class TransactionsSubsetSectionEntity(
    val title: String?,
    val items: List<ItemEntity>,
    val button: ButtonEntity,
) : SectionEntity()
