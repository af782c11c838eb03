/*
 * Supplies sample booking ancillaries for Compose previews: one plain allowance, one priced offer
 * and one allowance marked as included with a benefit. Each generator draws a random pair from one
 * of the two fixed lists and wraps the text in static string resources, so preview content can
 * change between runs.
 */
package com.obdario.ui.journey.newflightview.mybound.components.included.offeritem

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.obdario.data.common.model.ObdarioPrice
import com.obdario.ktx.ui.resources.EmptyStringResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ui.journey.newflightview.mybound.models.BookingAncillary
import com.obdario.ui.journey.newflightview.mybound.models.BookingAncillary.Allowance
import com.obdario.ui.journey.newflightview.mybound.models.BookingAncillary.Offer

class OfferOrAllowanceUiModelProvider: PreviewParameterProvider<BookingAncillary> {

    /**
     * Title and subtitle pairs shared by the allowance and highlight generators; a subtitle may
     * span several lines through embedded newlines.
     */
    private val allowanceTitles = listOf(
        "Checked bag" to "90cm x 75cm x 45cm, max. 23kg",
        "11A" to "Window  seat",
        "Included for all passengers" to "Two meal services: A set main meal with a glass of wine or beer and a snack or light meal\n" +
                "Alcoholic beverages available for purchase on board\n" +
                "Non-alcoholic beverages throughout the flight",
    )

    private val offersTitles: List<Pair<String, ObdarioPrice>> = listOf(
        "No seat reserved" to ObdarioPrice("EUR", 15.00, 1500),
        "No meals included" to ObdarioPrice("EUR", 15.00, 1500),
        "No onboard internet" to ObdarioPrice("EUR", 15.00, 1500)
    )

    /**
     * Property initializers run top to bottom, so this must stay below both lists; placed above
     * them, random() would run on a list not yet set. The spread operator flattens each array into
     * sequenceOf, giving allowance, offer, highlight in that order.
     */
    override val values: Sequence<BookingAncillary> = sequenceOf(
        *generateAllowances(1, true),
        *generateOffers(1),
        *generateHighlight(1)
    )

    /**
     * Builds numberToGenerate allowances with the given badge flag and includedWithBenefit off;
     * zero or a negative count yields an empty array.
     */
    fun generateAllowances(numberToGenerate: Int, showBenefitBadge: Boolean): Array<Allowance> {
        val results = ArrayList<Allowance>(10)

        repeat(numberToGenerate){
            val (title, subtitle) = allowanceTitles.random()
            results.add(
                Allowance(
                    title = StaticStringResource(title),
                    subtitle = StaticStringResource(subtitle),
                    showBenefitBadge = showBenefitBadge,
                    includedWithBenefit = false,
                    icon = null,
                    iconDescription = EmptyStringResource(),
                    isRequired = false
                )
            )
        }

        return results.toTypedArray()
    }

    /**
     * Same as generateAllowances, but fixes the badge off and includedWithBenefit on, which is
     * what sets a highlight apart here.
     */
    fun generateHighlight(numberToGenerate: Int): Array<Allowance> {
        val results = ArrayList<Allowance>(10)

        repeat(numberToGenerate){
            val (title, subtitle) = allowanceTitles.random()
            results.add(
                Allowance(
                    title = StaticStringResource(title),
                    subtitle = StaticStringResource(subtitle),
                    showBenefitBadge = false,
                    includedWithBenefit = true,
                    icon = null,
                    iconDescription = EmptyStringResource(),
                    isRequired = false
                )
            )
        }

        return results.toTypedArray()
    }

    /**
     * Takes each offer's subtitle and price together from offersTitles, so a subtitle always keeps
     * its paired price; deniedReason stays null.
     */
    fun generateOffers(numberToGenerate: Int): Array<Offer> {
        val results = ArrayList<Offer>(10)

        repeat(numberToGenerate){
            val (subtitle, price) = offersTitles.random()
            results.add(
                Offer(
                    subtitle = StaticStringResource(subtitle),
                    price = price,
                    deniedReason = null,
                    iconDescription = EmptyStringResource()
                )
            )
        }

        return results.toTypedArray()
    }
}
