/*
 * Builds the display model for a loyalty card from a Profile. from resolves the tier level,
 * capitalises the tier name and member name, and spaces the member number into groups of three
 * characters. It keeps the card expiry only when it has a two-digits, slash, four-digits shape.
 * All the work happens in companion functions that hold no state.
 */
package com.obdario.ui.account.fpluscard.model

import android.text.SpannableString
import android.text.SpannableStringBuilder
import com.obdario.base.bdui.domain.model.Tier
import com.obdario.base.bdui.domain.model.TierLevel
import com.obdario.domain.account.model.Profile
import com.obdario.ktx.ui.kotlin.capitalise
import com.obdario.ktx.ui.kotlin.capitalizeWords

data class FPlusCardUiModel(
    val cardTierLevel: TierLevel?,
    val cardTierName: String?,
    val formattedMemberNumber: SpannableString?,
    val barcode: String?,
    val name: String?,
    private val tierExpiryDate: String?,
    val expiryDate: String,
    val isJunior: Boolean?
) {
    companion object {
        fun from(profile: Profile): FPlusCardUiModel {
            val tier: Tier? = profile.card?.tier
            // Prefers the card's tier level and falls back to the profile's tier when the card,
            // its tier or its level is null. The tier name has no such fallback and stays null.
            val tierLevel: TierLevel? = tier?.level ?: profile.tier.level
            val tierName: String? = tier?.name?.capitalizeWords()
            // chunked(3) splits a value such as 12345678 into 123, 456 and 78, so the last chunk
            // may be shorter.
            val memberNumber = getFormattedMemberNumberSpannable(profile.memberNumber.chunked(3))
            return FPlusCardUiModel(
                cardTierLevel = tierLevel,
                cardTierName = tierName,
                formattedMemberNumber = memberNumber,
                barcode = profile.card?.barCode,
                name = formattedName(profile.firstname, profile.lastname),
                tierExpiryDate = profile.card?.expiry,
                expiryDate = expiryDate(profile.card?.expiry),
                isJunior = profile.junior
            )
        }

        /**
         * Null or non-matching input yields an empty string, so expiryDate is never null while
         * tierExpiryDate keeps the raw card value.
         */
        private fun expiryDate(expiryDate: String?): String = if (isValidExpiryDate(expiryDate)) expiryDate ?: "" else ""

        private fun isValidExpiryDate(expiryDate: String?): Boolean {
            // matches requires the whole string to fit the pattern, so any extra leading or
            // trailing characters make the check fail.
            val regex = "\\d{2}/\\d{4}".toRegex()
            return expiryDate != null && regex.matches(expiryDate)
        }


        // Separates characters within a group by one space and groups by two spaces.
        private fun getFormattedMemberNumberSpannable(formattedMemberNumber: List<String>?): SpannableString {
            val spanBuilder: SpannableStringBuilder = SpannableStringBuilder()
            // Traced, the chunks 123, 456 and 78 give "1 2 3  4 5 6  7 8". An empty or null list
            // yields an empty SpannableString.
            formattedMemberNumber?.forEachIndexed { index, itValueString ->
                itValueString.forEachIndexed { secondIndex, secondValue ->
                    spanBuilder.append(secondValue)
                    if (secondIndex < itValueString.length - 1) {
                        spanBuilder.append(" ")
                    }
                }
                if (index < formattedMemberNumber.size - 1) spanBuilder.append("  ")
            }
            return SpannableString(spanBuilder)
        }
    }
}

/**
 * A file-level private helper used by the companion. It joins the capitalised first and last names
 * with a single space.
 */
private fun formattedName(firstName: String, lastName: String): String {
    return "${firstName.capitalise()} ${lastName.capitalise()}"
}
