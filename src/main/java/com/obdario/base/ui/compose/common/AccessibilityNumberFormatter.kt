/*
 * Spaces out digit strings so screen readers read them one digit at a time.
 */
package com.obdario.base.ui.compose.common

object AccessibilityNumberFormatter {
    fun formatNumberToAccessibility(value: String?): String {
        if (value == null) {
            return ""
        }

        val trimmedValue = value.filterNot { it.isWhitespace() }
        // For example, "12 34" becomes "1 2 3 4", while "12a" is returned unchanged.
        return if (trimmedValue.all { it.isDigit() }) {
            trimmedValue.toCharArray().joinToString(" ")
        } else {
            value
        }
    }

    fun String?.formatCurrencyValueToAccessibility(): String {
        if (this.isNullOrEmpty()) {
            return ""
        }

        // Commas and the leading minus are dropped, so "-1,234" reads "1 2 3 4". Callers check the
        // sign separately.
        return this.replace(",", "")
            .removePrefix("-")
            .toCharArray()
            .joinToString(" ")
    }

    fun String?.hasCurrencyValueIsNegative(): Boolean {
        return this?.startsWith("-") ?: false
    }
}
