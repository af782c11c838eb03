/*
 * Turns one passenger's booking data for a single ancillary category into display items: the
 * allowances the passenger already holds, followed by at most one purchasable offer.
 * getDisplayItems does the work, and the private helpers choose each allowance's short label and
 * the offer's call-to-action title by category. The class keeps no state, so its calls can be made
 * in any order.
 */
package com.obdario.ui.journey.newflightview.mybound.mappers

import com.obdario.R
import com.obdario.data.common.model.ObdarioPrice
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.remote.model.MyBookingAllowance
import com.obdario.data.order.remote.model.MyBookingPassenger
import com.obdario.data.order.remote.model.MyBookingPrice
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.EmptyStringResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.journey.newflightview.mybound.models.BookingAncillary
import org.koin.core.annotation.Factory

@Factory
class OfferOrAllowanceUiModelMapper {
    /**
     * The result always lists allowance rows first and the optional offer row last.
     */
    fun getDisplayItems(passengerData: MyBookingPassenger?, category: AncillaryCategory, fromPrice: MyBookingPrice?): List<BookingAncillary> {
        val allowances = buildList {
            val allowances = passengerData?.allowances
            if (passengerData != null && allowances != null) {
                // Only allowances whose isBottomText is exactly false become rows, so a null flag
                // is skipped as well; the true ones are shown as footer text by
                // PassengerUiModelMapper instead.
                allowances.filter { it.isBottomText == false }.forEach {
                    // Literal backend text wins over a resource, and an empty resource is the last
                    // fallback, so title and subtitle are never null.
                    val title = it.title?.let { StaticStringResource(it) } ?: it.titleResource ?: EmptyStringResource()
                    val description = it.displayName?.let { StaticStringResource(it) } ?: it.subtitleResource ?: EmptyStringResource()

                    add(
                        BookingAncillary.Allowance(
                            title = title,
                            subtitle = description,
                            showBenefitBadge = it.includedInTierBenefit == true,
                            isHighlighted = it.isHighlight == true,
                            shortTitle = getItemShortName(category, it),
                            shortTitleResource = getItemShortNameResource(category, it),
                            excludeInCategorySubtitle = it.excludeInCategorySubtitle == true
                        )
                    )
                }
            }
        }

        // An offer row is added only when a from-price exists, the passenger has at least one
        // offer and the price carries money; every other case contributes an empty list.
        val productcategory = if (fromPrice != null) {
            if (passengerData == null || passengerData.offers.isNullOrEmpty() || fromPrice.money == null) {
                emptyList()
            } else {
                // Amounts arrive as strings: "12.50" becomes 12.5, an unparsable amount becomes
                // 0.0, and points that fail to parse become null rather than zero.
                listOf(
                    BookingAncillary.Offer(
                        title = getCtaTitle(category),
                        price = ObdarioPrice(
                            currency = fromPrice.money.currencyCode,
                            money = fromPrice.money.amount.toDoubleOrNull() ?: 0.0,
                            points = fromPrice.points?.amount?.toIntOrNull()
                        ),
                        null,
                        shortTitleResource = EmptyStringResource()
                    )
                )
            }
        } else {
            emptyList()
        }

        return allowances + productcategory
    }

    /**
     * TRAVEL_CLASS uses the allowance variant and every other category reuses the title; either
     * may be null.
     */
    private fun getItemShortName(type: AncillaryCategory, item: MyBookingAllowance) = when(type) {
        AncillaryCategory.TRAVEL_CLASS -> item.variant
        else -> item.title
    }

    /**
     * Picks a resource-based short label by category; categories not listed here return null
     * rather than an empty resource.
     */
    private fun getItemShortNameResource(type: AncillaryCategory, item: MyBookingAllowance): StringResource? = when(type) {
        AncillaryCategory.TRAVEL_CLASS -> item.variantResource ?: EmptyStringResource()
        AncillaryCategory.WIFI -> {
            // The match ignores case, so "Messaging" also matches; a null or non-matching
            // displayName falls to the internet-package label.
            if(item.displayName?.contains("message", true) == true) {
                AndroidStringResource(R.string.my_booking_wifi_message_package)
            } else {
                AndroidStringResource(R.string.my_booking_wifi_internet_package)
            }
        }
        AncillaryCategory.SPORT -> {
            // Only a case-insensitive "sports equipment" match gets a label; any other sport
            // allowance gets an empty one.
            if(item.displayName?.contains("sports equipment", true) == true) {
                AndroidStringResource(R.string.offer_title_sports_equipment)
            } else {
                EmptyStringResource()
            }
        }
        else -> null
    }

    /**
     * Gives the offer's title, which states what the passenger lacks in that category; SPORT and
     * unlisted categories get an empty title.
     */
    private fun getCtaTitle(type: AncillaryCategory): StringResource = when (type) {
        AncillaryCategory.PRIORITY -> AndroidStringResource(R.string.my_booking_no_priority_service_included)
        AncillaryCategory.SEAT -> AndroidStringResource(R.string.my_booking_no_seat_selected)
        AncillaryCategory.MEAL -> AndroidStringResource(R.string.my_booking_no_meals_included)
        AncillaryCategory.LOUNGE -> AndroidStringResource(R.string.my_booking_no_lounge_access)
        AncillaryCategory.BAGGAGE -> AndroidStringResource(R.string.my_booking_no_checked_bags)
        AncillaryCategory.CABIN_BAGGAGE -> AndroidStringResource(R.string.my_booking_no_carry_on_bag)
        AncillaryCategory.WIFI -> AndroidStringResource(R.string.my_booking_no_internet_access)
        AncillaryCategory.SPORT -> EmptyStringResource()
        else -> EmptyStringResource()
    }
}
