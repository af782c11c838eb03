/*
 * Builds the one-line subtitle for an ancillary category from a list of itinerary sections,
 * optionally narrowed to one passenger. getHasItems decides whether any allowance exists at all.
 * countItems groups the allowances that may be shown by their short title. getSubtitle then picks
 * one of four outputs by category: a "quantity x title" list, a list of seat titles, a fixed
 * included or not-included text, or, for travel class, a template with one value per section. Both
 * helpers use the same passenger filter, but only countItems drops allowances that are flagged or
 * have no short title.
 */
package com.obdario.ui.journey.newflightview.mybound.mappers

import com.obdario.R
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.EmptyStringResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ktx.ui.resources.TemplateStringResource
import com.obdario.ui.journey.newflightview.mybound.models.BookingAncillary
import com.obdario.ui.journey.newflightview.mybound.models.ItinerarySectionUiModel
import org.koin.core.annotation.Factory

@Factory
class ConstructCategorySubtitle {

    fun getSubtitle(
        items: List<ItinerarySectionUiModel>,
        type: AncillaryCategory,
        passengerId: PassengerId? = null,
    ): StringResource {
        val hasItems = getHasItems(items, passengerId)
        val countPerSection = countItems(items, passengerId)
        // Sums quantities per title in first-appearance order, since groupBy keeps insertion
        // order. For example, allowances "23kg" with quantity 1, "8kg" with quantity 1 and "23kg"
        // with quantity 2 give "3 x 23kg, 1 x 8kg".
        val itemsCount = countPerSection.map { (key, values) ->
            val sum = values.fold(0) { acc, item -> acc + item.quantity }
            "${sum.toString()} x $key"
        }.joinToString(", ")

        // Categories not listed here fall to the else branch and get an empty resource.
        return when (type) {
            AncillaryCategory.CABIN_BAGGAGE -> if (hasItems) StaticStringResource(itemsCount) else AndroidStringResource(R.string.my_booking_no_carry_on_bag)
            AncillaryCategory.BAGGAGE -> if (hasItems) StaticStringResource(itemsCount) else AndroidStringResource(R.string.not_included)
            AncillaryCategory.WIFI -> if (hasItems) StaticStringResource(itemsCount) else AndroidStringResource(R.string.not_included)
            AncillaryCategory.SPORT -> if (hasItems) StaticStringResource(itemsCount) else AndroidStringResource(R.string.not_included)
            AncillaryCategory.LOUNGE -> if (hasItems) StaticStringResource(itemsCount) else AndroidStringResource(R.string.not_included)
            AncillaryCategory.PRIORITY -> if (hasItems) StaticStringResource(itemsCount) else AndroidStringResource(R.string.not_included)
            // Meals show only included or not included; the counts are ignored.
            AncillaryCategory.MEAL -> if (hasItems) AndroidStringResource(R.string.included) else AndroidStringResource(R.string.not_included)
            // Seats list the distinct short titles without quantities, for example "12A, 12B".
            AncillaryCategory.SEAT -> if (hasItems) StaticStringResource(countPerSection.keys.joinToString(", ")) else AndroidStringResource(R.string.my_booking_not_selected)
            AncillaryCategory.TRAVEL_CLASS -> {
                // Travel class ignores hasItems and passengerId. Each section contributes its
                // first passenger's first Allowance shortTitleResource, or an empty resource if
                // any of these is missing.
                items.map { section ->
                    val passenger = section.passengers.firstOrNull() ?: return@map EmptyStringResource()
                    val allowance = passenger.offersOrAllowances
                        ?.filterIsInstance<BookingAncillary.Allowance>()
                        ?.firstOrNull() ?: return@map EmptyStringResource()
                    return@map allowance.shortTitleResource ?: EmptyStringResource()
                }.let { sections ->
                    // If all sections have the same travel class, return only one
                    val shareSameTravelClassResource = sections.firstOrNull()
                    // Matching uses the resources' equality. Economy, Economy, Economy collapses
                    // to one entry, while Economy, Business, Economy keeps all three. With no
                    // sections, both the format and the argument list are empty.
                    val sections = if (sections.all { it == shareSameTravelClassResource }) {
                        sections.take(1)
                    } else sections
                    // Emits one "%s" per remaining entry, so two entries give "%s, %s", filled in
                    // order from sections.
                    val format = (1..sections.size).joinToString(", ") { "%s" }
                    TemplateStringResource(format, sections)
                }
            }
            else -> EmptyStringResource()
        }
    }

    /**
     * With a null passengerId every passenger in every section is checked. Returns false when no
     * passenger matches. Otherwise returns true if any matching passenger has at least one
     * Allowance, even one that countItems would drop; a null offer list counts as empty.
     */
    private fun getHasItems(items: List<ItinerarySectionUiModel>, passengerId: PassengerId? = null): Boolean {
        return items
            .flatMap { it.passengers }
            .let { passengers ->
                passengerId?.let { id ->
                    passengers.filter { it.passengerId == id }
                } ?: passengers
            }
            .let { if (it.isEmpty()) return false else it }
            .any { passenger -> passenger.offersOrAllowances.orEmpty().any { it is BookingAncillary.Allowance } }
    }

    /**
     * Flattens the offers of matching passengers across all sections. It keeps only Allowance
     * entries not flagged excludeInCategorySubtitle, where null counts as not excluded, and groups
     * them by shortTitle. The group with a null title is removed, which is what makes the non-null
     * key cast safe.
     */
    private fun countItems(
        items: List<ItinerarySectionUiModel>,
        passengerId: PassengerId? = null
    ): Map<String, List<BookingAncillary.Allowance>> {
        return items
            .flatMap { section ->
                section.passengers
                    .filter { passengerId == null || it.passengerId == passengerId }
                    .flatMap {
                        it.offersOrAllowances.orEmpty()
                    }
            }
            .filterIsInstance<BookingAncillary.Allowance>()
            .filter { allowance ->
                allowance.excludeInCategorySubtitle != true
            }
            .groupBy { it.shortTitle }
            .filter { it.key != null }.mapKeys { it.key!! }
    }
}
