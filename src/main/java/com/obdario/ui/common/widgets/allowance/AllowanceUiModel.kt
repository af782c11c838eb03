/*
 * Holds the display data for one allowance, plus a call-to-action link that is set after
 * construction. The link's title, action and icon change only through initCtaLink and
 * clearCtaLink. equals, hashCode and toString cover only the constructor fields, so two models
 * that differ just in their link compare equal. The companion factory builds a model from a
 * DisplayItemService.
 */
package com.obdario.ui.common.widgets.allowance

import com.obdario.R
import com.obdario.data.order.model.shared.DisplayItemAdditionalSection
import com.obdario.data.order.model.shared.DisplayItemService
import com.obdario.ktx.ui.resources.AndroidImageResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.journey.model.AdditionalSectionUiModel

class AllowanceUiModel(
    val title: String,
    val description: StringResource? = null,
    val type: String? = null,
    val accessibilityDescription: String? = null,
    val showDescriptionOnly: Boolean = false,
    private val isMultiPax: Boolean = false,
    val additionalSections: List<AdditionalSectionUiModel>
) {

    var ctaLinkAction: (() -> Unit)? = null
        private set

    var ctaLinkTitle: StringResource? = null
        private set

    /**
     * Defaults to the plus icon until initCtaLink or clearCtaLink replaces it, and clearCtaLink
     * sets it to null rather than back to plus.
     */
    var ctaButtonIcon: AndroidImageResource? = AndroidImageResource(R.drawable.plus)
        private set

    fun clearCtaLink() {
        ctaLinkTitle = null
        ctaLinkAction = null
        ctaButtonIcon = null
    }

    fun initCtaLink(
        linkTitle: StringResource,
        linkAction: () -> Unit,
        linkIcon: AndroidImageResource?
    ) {
        ctaLinkTitle = linkTitle
        ctaLinkAction = linkAction
        // A null linkIcon leaves the link without an icon.
        ctaButtonIcon = linkIcon
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllowanceUiModel) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (type != other.type) return false
        if (accessibilityDescription != other.accessibilityDescription) return false
        if (showDescriptionOnly != other.showDescriptionOnly) return false
        if (isMultiPax != other.isMultiPax) return false
        if (additionalSections != other.additionalSections) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the same fields that equals compares, with nullable ones counting as 0 when
        // null, so equal models hash alike.
        var result = title.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (accessibilityDescription?.hashCode() ?: 0)
        result = 31 * result + showDescriptionOnly.hashCode()
        result = 31 * result + isMultiPax.hashCode()
        result = 31 * result + additionalSections.hashCode()
        return result
    }

    override fun toString(): String {
        return "AllowanceUiModel(title=$title, description=$description, type=$type, accessibilityDescription=$accessibilityDescription, showDescriptionOnly=$showDescriptionOnly, isMultiPax=$isMultiPax, additionalSections=$additionalSections)"
    }


    companion object {
        fun from(
            allowance: DisplayItemService,
            showDescriptionOnly: Boolean
        ): AllowanceUiModel {
            // Models from this factory never set accessibilityDescription and always have
            // isMultiPax false.
            return AllowanceUiModel(
                title = allowance.title,
                description = StaticStringResource(allowance.values.joinToString("\n")),
                type = allowance.type,
                showDescriptionOnly = showDescriptionOnly,
                isMultiPax = false,
                additionalSections = allowance.additionalSections?.mapNotNull {
                    (it as? DisplayItemAdditionalSection)?.let { AdditionalSectionUiModel.from(it) }
                } ?: emptyList()
            )
        }
    }
}
