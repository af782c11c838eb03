/*
 * Builds the UI model for one consent group from its data-layer ConsentGroup, choosing texts by
 * group id and wrapping the converted consent items in Compose state. The factory from is the
 * entry point; its private lookups map the COOKIES and FPLUS_MARKETING ids to string resources and
 * fall back to an empty static string for any other id. The item list sits in a MutableState so
 * its value can be replaced and observed by composables.
 */
package com.obdario.ui.permissions.model

import androidx.collection.ArrayMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.obdario.R
import com.obdario.data.consents.model.ConsentGroup
import com.obdario.data.consents.model.ConsentGroupId
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ktx.ui.resources.StringResource

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

data class ConsentGroupUiModel(
    val groupId: String,
    val title: StringResource,
    val description: StringResource,
    val linkText: StringResource,
    val linkUrl: StringResource,
    val consentItems: MutableState<PersistentList<ConsentItemUiModel>>
) {
    /**
     * Computed once from groupId; because it is declared in the body, it is left out of equals,
     * hashCode and toString. It is true only for FPLUS_MARKETING, so a COOKIES group gives false.
     */
    val showAcceptCheckBox: Boolean = groupId == ConsentGroupId.FPLUS_MARKETING.id

    companion object {
        fun from(
            consentGroup: ConsentGroup,
            disabledConsents: List<String>,
            forcedCheckedState: ArrayMap<String, Boolean>?,
            currentLanguage: LanguageRepository.Language
        ): ConsentGroupUiModel {
            // Throws IllegalStateException when the group has no id, because every text lookup
            // below is keyed on it.
            val consentGroupId = consentGroup.consentGroupId ?: error("Required value was null.")
            return ConsentGroupUiModel(
                consentGroupId,
                getTitle(consentGroupId),
                getDescription(consentGroupId),
                getLinkText(consentGroupId),
                getLinkUrl(consentGroupId),
                mutableStateOf(
                    consentGroup.consents?.map {
                        // Each consent is converted with the same disabled list, forced states and
                        // language; a null consents list yields an empty persistent list rather
                        // than failing.
                        ConsentItemUiModel.from(it, disabledConsents, forcedCheckedState, currentLanguage)
                    }?.toPersistentList() ?: persistentListOf()
                )
            )
        }

        /**
         * An id outside the two known groups takes the else branch for all four texts, so the
         * model still builds but shows no title, description or link.
         */
        private fun getTitle(groupId: String): StringResource = when (groupId) {
            ConsentGroupId.COOKIES.id -> AndroidStringResource(R.string.consents_cookie_settings)
            ConsentGroupId.FPLUS_MARKETING.id -> AndroidStringResource(R.string.consents_marketing_preferences)
            else -> StaticStringResource("")
        }

        private fun getDescription(groupId: String): StringResource = when (groupId) {
            ConsentGroupId.COOKIES.id -> AndroidStringResource(R.string.consents_cookies_description)
            ConsentGroupId.FPLUS_MARKETING.id -> AndroidStringResource(R.string.consents_marketing_description)
            else -> StaticStringResource("")
        }

        private fun getLinkText(groupId: String): StringResource = when (groupId) {
            ConsentGroupId.COOKIES.id -> AndroidStringResource(R.string.cookie_policy_link_text)
            ConsentGroupId.FPLUS_MARKETING.id -> AndroidStringResource(R.string.settings_privacy_policy_link_text)
            else -> StaticStringResource("")
        }

        /**
         * The URL comes from a string resource like the other texts, so it can differ by locale
         * just as they do.
         */
        private fun getLinkUrl(groupId: String): StringResource = when (groupId) {
            ConsentGroupId.COOKIES.id -> AndroidStringResource(R.string.cookie_policy_link)
            ConsentGroupId.FPLUS_MARKETING.id -> AndroidStringResource(R.string.settings_privacy_policy_link)
            else -> StaticStringResource("")
        }
    }
}
