/*
 * Turns a consent record from the data layer into the model the permissions screen renders. The
 * companion's from() marks the item editable unless its id is in the disabled list. It takes the
 * checked state from the forced map when that map has an entry for the id, and otherwise from
 * whether the status is ACCEPTED. The translated text is wrapped as an HTML-handled static string,
 * and every item built here is visible.
 */
package com.obdario.ui.permissions.model

import androidx.collection.ArrayMap
import com.obdario.data.consents.model.ConsentItem
import com.obdario.data.consents.model.ConsentStatus
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.ktx.ui.resources.HtmlStringHandler
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ktx.ui.resources.StringResource

/**
 * Class stores consent item data, used by UI
 * to render the item in the screen
 */
data class ConsentItemUiModel(
    val id: String,
    val description: StringResource,
    val isChecked: Boolean,
    val isEditable: Boolean,
    val isHidden: Boolean
) {
    companion object {
        fun from(
            consentItem: ConsentItem,
            disabledConsents: List<String>,
            forcedCheckedState: ArrayMap<String, Boolean>?,
            currentLanguage: LanguageRepository.Language
        ): ConsentItemUiModel {
            // Compared by consentTextId before the null check below, so a null id is matched
            // against the list too.
            val isEditable = consentItem.consentTextId !in disabledConsents

            // checkNotNull throws IllegalStateException for a consent without an id. A missing
            // translation gives empty text. A forced entry wins, e.g. an ACCEPTED item forced to
            // false shows unchecked, while a null map or absent key falls back to the status.
            return ConsentItemUiModel(
                id = checkNotNull(consentItem.consentTextId),
                description = StaticStringResource(
                    consentItem.getTranslatedText(currentLanguage, false)?.toString().orEmpty(),
                    HtmlStringHandler(true, true)
                ),
                isChecked = forcedCheckedState?.getOrDefault(consentItem.consentTextId, consentItem.isChecked()) as? Boolean
                    ?: consentItem.isChecked(),
                isEditable = isEditable,
                isHidden = false
            )
        }

        /**
         * Only ACCEPTED counts as checked; any other status renders unchecked.
         */
        private fun ConsentItem.isChecked() = consentStatus == ConsentStatus.ACCEPTED
    }
}
