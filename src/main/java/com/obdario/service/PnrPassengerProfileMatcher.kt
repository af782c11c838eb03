/*
 * Picks one passenger from a booking whose names match a profile's first and last name, or returns
 * null when no match is found or two are equally good. Last names must match exactly after
 * lowercasing, folding umlauts two ways ("ü" to "u" or "ue"), and removing spaces and hyphens.
 * Each remaining passenger's first name is stripped of a title and scored by how many leading
 * tokens it shares with the profile's first name. The highest score wins.
 */
package com.obdario.service

import com.obdario.model.booking.Passenger
import java.text.Normalizer
import java.util.Locale

object PnrPassengerProfileMatcher {
    private val titles = arrayOf("miss", "mstr", "chd", "mrs", "dr", "mr", "ms")
    private val REGEX_UNACCENT = Regex("\\p{InCombiningDiacriticalMarks}+")
    /**
     * Whitespace and hyphens both split name tokens, and both are removed when names are compared
     * as whole strings.
     */
    private val REGEX_TOKENIZED_STRING = Regex("\\s|-")

    fun findPaxByProfileFirstAndLastName(
            firstNameInProfile: String,
            lastNameInProfile: String,
            passengers: List<Passenger>
    ): Passenger? {
        val firstNameInProfileWithDieresis = toLowerCase(firstNameInProfile)
        val lastNameInProfileWithDieresis = toLowerCase(lastNameInProfile)
        // Example: the profile name "Müller-Lüdenscheidt" yields "mullerludenscheidt" and
        // "muellerluedenscheidt", so a booking name "MUELLER LUEDENSCHEIDT" matches the second
        // form.
        val lastNameInProfileNoDieresis = removeSpacesAndHyphen(convertA(lastNameInProfileWithDieresis))
        val lastNameInProfileNoUmlauts = removeSpacesAndHyphen(convertAE(lastNameInProfileWithDieresis))

        val passengersMatchingByFlightLastName = passengers.filter {
            val lastNameInFlight = it.lastName
            // Passengers with a null or blank last name can never match.
            val sameLastName = if (lastNameInFlight.isNullOrBlank()) {
                false
            } else {
                val lastNameInFlightWithDieresis = toLowerCase(lastNameInFlight)
                val lastNameInFlightCleaned = removeSpacesAndHyphen(lastNameInFlightWithDieresis)
                matchLastName(lastNameInProfileNoDieresis, lastNameInProfileNoUmlauts, lastNameInFlightCleaned)
            }
            sameLastName
        }

        val firstNameInProfileStringNoDieresis = convertA(firstNameInProfileWithDieresis)
        val firstNameInProfileStringDieresisReplacedInTwoLetters = convertAE(firstNameInProfileWithDieresis)

        val splitFirstNameNoDieresis = tokenizeString(firstNameInProfileStringNoDieresis)
        val splitFirstNameDieresisReplacedInTwoLetters = tokenizeString(firstNameInProfileStringDieresisReplacedInTwoLetters)

        // The blank check here is what makes the non-null assertion below hold.
        val sameNameInProfileAndFlight = passengersMatchingByFlightLastName
                .filter { !it.firstName.isNullOrBlank() }
                .map {
                    val firstNameInFlightWithDieresis = toLowerCase(it.firstName!!)

                    val firstNameMatchScore = matchFirstName(
                            splitFirstNameNoDieresis,
                            splitFirstNameDieresisReplacedInTwoLetters,
                            firstNameInFlightWithDieresis
                    )
                    return@map firstNameMatchScore to it
                }.filter { it.first > 0 }

        val sameNameSortingByScore = sameNameInProfileAndFlight.sortedByDescending { (score, _) -> score }
        return when {
            // A tie at the top is treated as ambiguous. For example, two passengers that both
            // score 1 give null rather than an arbitrary pick.
            sameNameSortingByScore.size > 1 && sameNameSortingByScore[0].first == sameNameSortingByScore[1].first -> null
            sameNameSortingByScore.isEmpty() -> null
            else -> sameNameSortingByScore[0].second
        }
    }

    private fun removeSpacesAndHyphen(name: String) = name.replace(REGEX_TOKENIZED_STRING, "")
    private fun tokenizeString(name: String) = name.split(REGEX_TOKENIZED_STRING)
    /**
     * Counts the equal tokens from the start until the first difference. For example,
     * ["jan","erik"] and ["jan","olof"] give 1.
     */
    private fun longestMatch(name1Tokenized: List<String>, name2Tokenized: List<String>): Int {
        var matchLenght = 0
        while (matchLenght < name1Tokenized.size && matchLenght < name2Tokenized.size) {
            if (name1Tokenized[matchLenght] != name2Tokenized[matchLenght]) break
            matchLenght++
        }
        return matchLenght
    }

    /**
     * Matches last names with logical OR semantics.
     */
    private fun matchLastName(sA: String, sB: String, s2: String): Boolean =
            s2 == sA || s2 == sB

    /**
     * Matches first names with logical OR semantics
     */
    private fun matchFirstName(
            s1_tokenized_A: List<String>,
            s1_tokenized_B: List<String>,
            s2: String): Int {
        // The flight-side name is only lowercased and stripped of a title. It is compared against
        // both umlaut spellings of the profile name, and the better score is kept.
        val s2Cleaned = removeTitles(s2)
        val s2Tokenized = tokenizeString(s2Cleaned)

        val matchLengthWithA = longestMatch(s2Tokenized, s1_tokenized_A)
        val matchLengthWithB = longestMatch(s2Tokenized, s1_tokenized_B)

        return Math.max(matchLengthWithA, matchLengthWithB)
    }

    /**
     * convert Umlauts to alternative two-letter codes
     */
    private fun convertAE(s: String): String {
        // Umlauts are replaced before normalization. Otherwise NFD plus mark removal would already
        // turn "ä" into "a", and the "ae" form would never appear.
        return cleanupDiacritics(s.replace("ä", "ae")
                .replace("ö", "oe")
                .replace("ü", "ue")
                .replace("å", "aa"))
    }

    private fun convertA(s: String): String {
        return cleanupDiacritics(s.replace("ä", "a")
                .replace("ö", "o")
                .replace("ü", "u")
                .replace("å", "a"))
    }

    private fun cleanupDiacritics(s: String): String {
        // NFD splits accented letters into a base letter plus combining marks, which the regex
        // then deletes. For example, "é" becomes "e".
        val nfdStr = java.text.Normalizer.normalize(s, Normalizer.Form.NFD)
        return REGEX_UNACCENT.replace(nfdStr, "")
    }

    /**
     * The result depends on the device's default locale.
     */
    private fun toLowerCase(it: String) = it.lowercase(Locale.getDefault())

    /**
     * Tokens are scanned from the end. Any token that equals a title is dropped, and at most one
     * trailing token ending in a title is cut down to its prefix.
     */
    private fun removeTitles(name: String): String {
        var titleRemoved = false
        // Every token that is exactly a title is removed here, not only the last one. Finding one
        // sets the flag that turns off suffix stripping in the fold.
        val tail = name.split(" ").reversed().filter {
            if (it in titles) {
                titleRemoved = true
                false
            } else {
                true
            }
        }.fold(mutableListOf<String>()) { acc, item ->
            if (!titleRemoved) {
                // For example, "annamrs" ends with "mrs", so it is shortened to "anna". A token
                // that is nothing but the title adds nothing.
                val maybeTitleEnding = titles.firstOrNull { title -> item.endsWith(title) }
                if (maybeTitleEnding != null) {
                    titleRemoved = true

                    val index = item.indexOf(maybeTitleEnding)
                    val prefix = item.substring(0, index)
                    if (prefix.isEmpty()) {
                        return@fold acc
                    } else {
                        acc.add(prefix)
                    }
                } else {
                    acc.add(item)
                }
            } else {
                acc.add(item) // Stop filtering anyway.
            }
            acc
        }.asReversed()


        return tail.joinToString(" ")
    }
}
