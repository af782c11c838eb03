/*
 * Declares the two shapes a response to a choices list can take, and each subclass fixes its
 * formatType to one ChoicesResponseFormatType constant.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.experienceType.ExperienceTypeChoicesResponse
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.squareup.moshi.JsonClass

/**
 * Format the response to a choices list.
 */
sealed interface ChoicesResponseFormat : MessageFormat {
    enum class ChoicesResponseFormatType(override val scopedName: String) : MessageFormat.FormatType {
        Selections("Selections"),
        ExperienceType("ChoicesResponseExperienceType");

        companion object : MessageFormat.FormatType.EnumValueTypeHelper<ChoicesResponseFormatType> {
            /**
             * Matches on the constant's name, not its scopedName, so ExperienceType returns
             * ExperienceType while ChoicesResponseExperienceType returns null.
             */
            override fun enumValueOfOrNull(name: String): ChoicesResponseFormatType? =
                values().firstOrNull { it.name == name }
        }
    }

    /**
     * Narrows the inherited formatType so that each subclass must supply a
     * ChoicesResponseFormatType constant.
     */
    override val formatType: ChoicesResponseFormatType

    /**
     * formatType is declared in the class body, not in the constructor, so the paired JSON adapter
     * neither reads nor writes it.
     */
    @JsonClass(generateAdapter = true)
    class ChoicesResponseSelectionsFormat(
        val selectedOptions: List<OptionItem.SelectionsOptionItem>
    ) : ChoicesResponseFormat {
        override val formatType = ChoicesResponseFormatType.Selections
    }

    @JsonClass(generateAdapter = true)
    class ExperienceTypeFormat(
        val experienceTypeResponse: ExperienceTypeChoicesResponse
    ) : ChoicesResponseFormat {
        override val formatType = ChoicesResponseFormatType.ExperienceType
    }
}
