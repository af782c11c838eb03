package com.obdario.ktx.ui.kotlin

import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.util.Locale

private val normalizationMap = hashMapOf(
        "Ä" to "A",
        "Å" to "A",
        "Ö" to "O",
        "-" to " ",
        "ä" to "a",
        "å" to "a",
        "ö" to "o",
        "'" to " ",
        "`" to " "
)

/**
 * This method is used in String extension method to trim only leading and trailing whitespaces.
 * For example, of two or more whitespaces at beginning and end. It will trim them out.
 * Sentence will be preserved with whitespace in-between.
 * @return String with trimmed leading and trailing whitespaces
 */
fun String.trimWhiteSpaces(): String {
    var start = 0
    var end = length - 1
    var trailing = false
    while (start <= end) {
        // The first pass moves start forward over leading whitespace; once a visible character is
        // found the loop switches to moving end backward.
        val scannedChar = this[if (!trailing) start else end]
        // Any character at or below the space code point counts as whitespace, which includes
        // control characters.
        val isWhitespace = scannedChar.toInt() <= ' '.toInt()

        if (!trailing) {
            if (!isWhitespace) {
                trailing = true
            } else start++
        } else {
            if (!isWhitespace)
                break
            else end--
        }
    }
    // An all-whitespace or empty string leaves start past end, giving an empty result.
    return subSequence(start, end + 1).toString()
}

/**
 * This method is used inside String extension method to capitalise the first character of a string.
 * For example "hello world" will be printed as "Hello world"
 * @return same input string with first character capitalised to Uppercase
 */
fun String?.capitalise(): String {
    var capitalized = ""
    if (this != null) {
        capitalized = this
        if (capitalized.isNotEmpty()) {
            val first = capitalized[0]
            // Only a lowercase first letter is converted, using title case in the default locale;
            // the rest of the string is kept as is.
            capitalized = (if (Character.isLowerCase(first)) first.titlecase(Locale.getDefault()) else first.toString()) + capitalized.substring(1)
        }
    }
    return capitalized
}


/**
 * This method is String extension method which is used to capitalise the first character for multiple words.
 * For example "this is a mobile project" will be printed as "This Is A Mobile Project"
 * @return same input string with first character of every words capitalised to Uppercase
 */
fun String.capitalizeWords(): String {
    // Lowercasing first means "HELLO WORLD" becomes "Hello World"; splitting on single spaces
    // keeps repeated spaces as empty words.
    val str = lowercase(Locale.getDefault()).split(" ")
    val words = str.map { it.capitalise() }
    return words.joinToString(" ")
}

/**
 * This method is String extension method to remove special characters from a string.
 * It will replace umlauts with their simple equivalent.
 * For example, "Äöl" will become "Aol"
 * @return same input string with special characters replaced
 */
fun String.normalize(): String =
        normalizationMap.keys.fold(this) { normalizedString, specialChar ->
            normalizedString.replace(specialChar, normalizationMap[specialChar]!!)
        }

/**
 * This method is String extension method to convert inline HTML tags to string.
 * It will strip out the <p>, </p>, </br> and &nbsp tags and, unless [ignoreStrongTag]
 * is true, the strong tags as well.
 * @see HtmlCompat.FROM_HTML_MODE_LEGACY
 * @param ignoreStrongTag if strong tags should be left in place
 * @return String with inline HTML tags stripped out
 */
fun String.removePredefinedHtmlTags(ignoreStrongTag: Boolean = false): Spanned {
    // Tags are removed as plain text before parsing, so only these exact lowercase spellings are
    // stripped.
    return HtmlCompat.fromHtml(
            this
                    .replace("<p>", "")
                    .replace("</p>", "")
                    .replace("</br>", "")
                    .replace("&nbsp", "")
                    .let {
                        if (ignoreStrongTag)
                            it
                        else
                            it.replace("<strong>", "").replace("</strong>", "")
                    }
            , HtmlCompat.FROM_HTML_MODE_LEGACY
    )
}

/**
 * This method is String extension method to convert inline HTML tags to string.
 * Returns displayable styled text from the provided HTML string.
 * @see HtmlCompat.FROM_HTML_MODE_LEGACY
 */
fun String.fromHtml(): Spanned {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
