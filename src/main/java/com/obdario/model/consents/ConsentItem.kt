/*
 * Holds one consent text with its status and effective time, checks whether another copy differs,
 * and looks up its translated text for the current locale in itemTextTranslatable.
 */
package com.obdario.model.consents

import android.content.Context
import android.text.Spanned
import com.obdario.ktx.ui.kotlin.removePredefinedHtmlTags
import com.obdario.service.LanguageService
import com.google.gson.annotations.SerializedName

data class ConsentItem(
    @SerializedName("textHash") private val textHash: String? = null,
    @SerializedName("consentTextId") val consentTextId: String? = null,
    @SerializedName("text") var text: String? = null,
    @SerializedName("consentStatus") var consentStatus: ConsentStatus? = ConsentStatus.WITHDRAWN,
    @SerializedName("effectiveFrom") private val effectiveFrom: Long? = null,
    @SerializedName("reConsentRequired") var reConsentRequired: Boolean = false
) {
    val itemTextTranslatable = TranslatableContent()

    /**
     * True if effectiveFrom or status differ or the other item needs re-consent. The receiver's
     * own reConsentRequired is not checked.
     */
    fun isUpdated(consentItem: ConsentItem): Boolean = effectiveFrom != consentItem.effectiveFrom
            || consentStatus != consentItem.consentStatus
            || consentItem.reConsentRequired

    fun getTranslatedText(context: Context): Spanned? {
        val locale = LanguageService.getCurrentLocale(context).toString()
        // The key is the locale's toString form, for example en_US, and a missing key returns
        // null.
        val text = itemTextTranslatable.textTranslationMap[locale]
        return if (text == null) null else text.removePredefinedHtmlTags(true)
    }
}
