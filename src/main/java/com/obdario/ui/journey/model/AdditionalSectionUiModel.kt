/*
 * Turns a tree of display additional sections into UI models: from copies title, ordinal and icon,
 * then maps each content item through contentFrom, which recurses into nested sections and hands
 * leaf content to AllowanceAdditionalSectionContentUiModel.from, so any nesting depth is kept.
 */
package com.obdario.ui.journey.model

import com.obdario.data.order.model.shared.DisplayItemAdditionalSection
import com.obdario.data.order.model.shared.DisplayItemAdditionalSectionContent
import com.obdario.data.order.model.shared.DisplayItemAdditionalSectionItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

data class AdditionalSectionUiModel(
    private val ordinal: Int,
    val title: String,
    private val icon: String?,
    val content: ImmutableList<IAdditionalSectionUiModel>,
) : IAdditionalSectionUiModel {
    companion object {
        fun from(additionalSectionItem: DisplayItemAdditionalSection): AdditionalSectionUiModel = AdditionalSectionUiModel(
            title = additionalSectionItem.title,
            ordinal = additionalSectionItem.ordinal,
            icon = additionalSectionItem.icon,
            content = additionalSectionItem.content.map { contentFrom(it) }.toImmutableList(),
        )

        /**
         * There is no else branch here, so a new kind of DisplayItemAdditionalSectionItem needs
         * its own case; an empty content list yields an empty immutable list.
         */
        private fun contentFrom(content: DisplayItemAdditionalSectionItem): IAdditionalSectionUiModel = when (content) {
            is DisplayItemAdditionalSection -> from(content)
            is DisplayItemAdditionalSectionContent -> AllowanceAdditionalSectionContentUiModel.from(content)
        }
    }
}
