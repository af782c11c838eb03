package com.obdario.ktx.ui.kotlin

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

/**
 * This method is used in Integer extension method to add thousand separator for Int values.
 * For example, 1234 value becomes "1 234".
 * @return formatted Int string
 */
fun Int?.formatWithSeparator(): String {
    this ?: return ""
    // Values between -999 and 999 need no grouping and skip building a formatter.
    if (Math.abs(this) < 1000) return this.toString()
    val decimalFormatSymbols = DecimalFormatSymbols()
    // A space replaces the locale's own separator, so 1234567 becomes "1 234 567" in every locale.
    decimalFormatSymbols.groupingSeparator = ' '
    return DecimalFormat("###,###,###", decimalFormatSymbols).format(this)
}

/**
 * Helper method to format the numeric string based on the current locale.
 */
fun (Int?).formatWithLocale() : String {
    this ?: return ""
    return NumberFormat.getInstance(Locale.getDefault()).format(this)
}
