/*
 * Turns a seat reservation model and the current seat choices into the seat selection screen's
 * display state: per-seat labels, summary rows, formatted total, pay-with-points flag,
 * confirmation and scroll buttons, and a disclaimer. The companion's from is the entry point and
 * calls each private helper once. Pre-selected seats from the seat map are merged with the live
 * selections, and live selections win on the same seat id. Pre-selections of passengers who have
 * chosen a new seat are greyed. Summary rows follow the same merge and are then ordered by
 * passenger index. The helpers keep no state, so each call rebuilds the whole model from its
 * inputs.
 */
package com.obdario.ui.journey.seat.model

import com.obdario.R
import com.obdario.backend.seatmap.SeatMapStructure
import com.obdario.ktx.ui.kotlin.formatWithSeparator
import com.obdario.ktx.ui.kotlin.safeLet
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ktx.ui.resources.TemplateStringResource
import com.obdario.model.SeatPassenger
import com.obdario.model.seatmap.SeatMap
import com.obdario.ui.common.CurrencyStringResource
import com.obdario.ui.journey.seat.SeatDisplayInfoUiModel
import com.obdario.ui.journey.seat.widget.seatmap.PreSelectionDisplayStyle
import java.util.Locale

/**
 * Prices and totals arrive already formatted, while button, scroll and disclaimer texts are kept
 * as StringResource values; seatIdToSeatDisplayInfoUiModel is keyed by seat id.
 */
data class SeatSelectionsUiModel(
    val seatIdToSeatDisplayInfoUiModel: Map<String, SeatDisplayInfoUiModel>,
    val summaryViewItemsUiModel: List<SeatsSummaryViewItemUiModel>,
    val isPayWithPointsAvailable: Boolean,
    val seatReservationUiModel: SeatReservationUiModel,
    val totalWithPriceTag: String,
    val confirmationButtonUiModel: ConfirmationButtonUiModel,
    val isScrollButtonEnabled: Boolean,
    val scrollButtonText: StringResource?,
    val disclaimerText: StringResource?
) {

    companion object {
        /**
         * With no selections the scroll button is disabled, the confirmation button is disabled
         * unless in shopping cart mode, and the total is 0.00.
         */
        fun from(
            isUserLoggedIn: Boolean,
            uiModel: SeatReservationUiModel,
            seatSelections: List<SeatSelection>
        ): SeatSelectionsUiModel {
            val isScrollButtonEnabled = seatSelections.isNotEmpty()
            // This is false for an empty list, so with nothing selected the paid scroll title is
            // used outside shopping cart mode.
            val allSelectedSeatsAreComplimentary = seatSelections.allSelectedSeatsAreComplimentary()

            val seatIdToSeatDisplayInfoUiModel = createSeatDisplayInfos(uiModel.seatMap, seatSelections)
            val isPayWithPointsAvailable = isPayWithPointsAvailable(
                isUserLoggedIn = isUserLoggedIn, seatMap = uiModel.seatMap, selectedSeats = seatSelections
            )

            val summaryViewItemsUiModel = createSummaryViewItemsUiModel(uiModel, seatSelections)

            val totalWithPriceTag = getTotalWithPriceTag(uiModel.offerCurrency, seatSelections.getTotalValueOfOffers())

            // The slider is shown only outside shopping cart mode and when nothing is payable:
            // either no passenger has a non-complimentary offer, or every selected seat is free.
            val confirmationButtonUiModel = ConfirmationButtonUiModel(
                buttonText = if (uiModel.isShoppingCartMode) AndroidStringResource(R.string.payment_continue_with_selection)
                else AndroidStringResource(R.string.payment_continue_to_external_payment),
                isEnabled = seatSelections.isNotEmpty() || uiModel.isShoppingCartMode,
                isSlider =
                (!uiModel.someoneHasNonComplimentarySeatOffer || seatSelections.allSelectedSeatsAreComplimentary()) && !uiModel.isShoppingCartMode
            )
            val scrollButtonText = if (allSelectedSeatsAreComplimentary || uiModel.isShoppingCartMode) {
                AndroidStringResource(R.string.asr_seatmap_seat_selection_scroll_to_bottom_complimentary_title)
            } else {
                AndroidStringResource(R.string.asr_seatmap_seat_selection_scroll_to_bottom_title)
            }

            // Paid texts unless every selected seat is complimentary (nothing selected counts as paid).
            val disclaimerText = getDisclaimerText(!allSelectedSeatsAreComplimentary, seatIdToSeatDisplayInfoUiModel.size)
            return SeatSelectionsUiModel(
                seatIdToSeatDisplayInfoUiModel = seatIdToSeatDisplayInfoUiModel,
                summaryViewItemsUiModel = summaryViewItemsUiModel,
                isPayWithPointsAvailable = isPayWithPointsAvailable,
                seatReservationUiModel = uiModel,
                totalWithPriceTag = totalWithPriceTag,
                confirmationButtonUiModel = confirmationButtonUiModel,
                isScrollButtonEnabled = isScrollButtonEnabled,
                scrollButtonText = scrollButtonText,
                disclaimerText = disclaimerText
            )
        }

        /**
         * Example: passenger P1 is pre-selected on 12A and now selects 14C, giving 12A GREY and
         * 14C with P1's initials; a passenger with no selection keeps an ENABLED pre-selection.
         */
        private fun createSeatDisplayInfos(
            seatMap: SeatMap, seatSelections: List<SeatSelection>
        ): Map<String, SeatDisplayInfoUiModel> {
            val seatIdToSeatDisplayInfoUiModel = mutableMapOf<String, SeatDisplayInfoUiModel>()
            val passengerIdsOfSelectedSeats = seatSelections.map { it.passenger.passengerId }
            // Only the first pre-selection seen for each passengerId is kept; the scan covers
            // values added so far, which at this point are pre-selections only.
            nextPreSelectedPassengerId@ for (preSelectedPassengerIdToSeats in seatMap.preSelection) {
                val seatSelectionDisplayInfo = seatIdToSeatDisplayInfoUiModel.values
                if (seatSelectionDisplayInfo.isNotEmpty()) {
                    for (infoItem in seatSelectionDisplayInfo) {
                        if (infoItem.passengerId == preSelectedPassengerIdToSeats.key.passengerId) continue@nextPreSelectedPassengerId
                    }
                }
                // GREY marks a pre-selection whose passenger already has a live selection, and
                // ENABLED marks one whose passenger does not.
                seatIdToSeatDisplayInfoUiModel[preSelectedPassengerIdToSeats.value.seatId] =
                    preSelectedPassengerIdToSeats.value.copy(
                        preSelectionDisplayStyle = if (preSelectedPassengerIdToSeats.key.passengerId !in passengerIdsOfSelectedSeats) PreSelectionDisplayStyle.ENABLED else PreSelectionDisplayStyle.GREY
                    )
            }
            // Live selections are written last, so a selected seat replaces any pre-selection
            // entry with the same seat id and carries no pre-selection style.
            seatSelections.forEach { seatSelection ->
                seatIdToSeatDisplayInfoUiModel[seatSelection.seatId] = SeatDisplayInfoUiModel(
                    seatId = seatSelection.seatId,
                    passengerInitials = seatSelection.passenger.nameInitials(),
                    preSelectionDisplayStyle = null,
                    passengerId = seatSelection.passenger.passengerId
                )
            }
            return seatIdToSeatDisplayInfoUiModel
        }

        /**
         * Selected seats become removable rows with price and points. Pre-selected seats fill in
         * only for passengers still lacking a row.
         */
        private fun createSummaryViewItemsUiModel(
            uiModel: SeatReservationUiModel, seatSelections: List<SeatSelection>
        ): List<SeatsSummaryViewItemUiModel> {
            val summaryViewItemsUiModel = seatSelections.map { seatSelection ->
                createSeatsSummaryViewItemUiModel(
                    seat = seatSelection.seat,
                    seatPassenger = seatSelection.passenger,
                    showRemoveButton = true,
                    seatValue = seatSelection.seatOffer.value,
                    currency = seatSelection.seatOffer.currency,
                    points = seatSelection.seatOffer.points
                )
            }.toMutableList()
            uiModel.seatMap.preSelection.asIterable().forEach { preSelectedSeat ->
                val preSelectedPassengerId = preSelectedSeat.key.passengerId
                val summaryUiModelSeatItem = summaryViewItemsUiModel.find { it.passengerId == preSelectedPassengerId }
                // Pre-selected rows have no remove button and pass null value, currency and
                // points. A seat id not found in the structure drops the row.
                if (summaryUiModelSeatItem == null) {
                    val seat = uiModel.getSeatFromStructure(preSelectedSeat.value.seatId)
                    if (seat != null) {
                        val seatsSummaryViewItemUiModel = createSeatsSummaryViewItemUiModel(
                            seat = seat,
                            seatPassenger = preSelectedSeat.key,
                            showRemoveButton = false,
                            seatValue = null,
                            currency = null,
                            points = null
                        )
                        summaryViewItemsUiModel.add(seatsSummaryViewItemUiModel)
                    }
                }
            }
            // sortedBy is stable, so two rows with the same passengerIndex keep their insertion
            // order: selections first, then pre-selections.
            return summaryViewItemsUiModel.sortedBy { it.passengerIndex }
        }

        private fun createSeatsSummaryViewItemUiModel(
            seat: SeatMapStructure.Seat,
            seatPassenger: SeatPassenger,
            showRemoveButton: Boolean,
            seatValue: Double?,
            currency: String?,
            points: Int?
        ): SeatsSummaryViewItemUiModel {
            val seatTitle = seat.seatType.title()
            // Exit row seats read like "12A - <type title>, <exit row text>", other seats like
            // "12A - <type title>".
            val seatDescription = if (seat.isExitRowSeat) TemplateStringResource(
                "%s - %s, %s", seat.id, AndroidStringResource(seatTitle), AndroidStringResource(
                    R.string.asr_seatmap_seat_type_text_exit_row_simplified
                )
            )
            else TemplateStringResource(
                "%s - %s", seat.id, AndroidStringResource(seatTitle)
            )

            val priceTag = safeLet(currency, seatValue) { currency, seatValue ->
                CurrencyStringResource(
                    currency = currency, amount = seatValue, withStartingFrom = false
                )
            }

            // Null points leave the points text null, as for pre-selected rows.
            val pointsStringResource = points?.let {
                AndroidStringResource(
                    R.string.cmn_text_points_avios, it.formatWithSeparator()
                )
            }

            return SeatsSummaryViewItemUiModel(
                passengerIndex = seatPassenger.passengerIndex,
                passengerId = seatPassenger.passengerId,
                fullName = seatPassenger.fullName(),
                accompanyingInfant = null,
                showRemoveButton = showRemoveButton,
                priceTag = priceTag,
                points = pointsStringResource,
                seatDescription = seatDescription,
                seatId = seat.id
            )
        }

        /**
         * Example: for a logged-in user and a seat map with some points-priced offer, two
         * selections with points give true, while one without points gives false. An empty
         * selection list also gives true.
         */
        private fun isPayWithPointsAvailable(
            isUserLoggedIn: Boolean, seatMap: SeatMap, selectedSeats: Collection<SeatSelection>
        ): Boolean {
            return if (!isUserLoggedIn || !seatMap.hasAtLeastOneOfferWithPointPrice()) false
            else selectedSeats.all {
                it.seatOffer.points != null
            }
        }

        /**
         * A selection counts as complimentary when its offer is not chargeable.
         */
        private fun Collection<SeatSelection>.allSelectedSeatsAreComplimentary(): Boolean {
            return if (this.isNotEmpty()) this.all { !it.seatOffer.chargeable } else false
        }

        /**
         * Example: the currency followed by a space and the total with two decimals, so 15.5
         * becomes "<currency> 15.50". The decimal separator follows the default locale, so a
         * German locale gives 15,50.
         */
        private fun getTotalWithPriceTag(currency: String, totalValue: Double): String {
            return "${currency} ${String.format(Locale.getDefault(), "%.2f", totalValue)}"
        }

        /**
         * An empty collection sums to 0.0. Offers of 10.0 and 5.5 sum to 15.5.
         */
        private fun Collection<SeatSelection>.getTotalValueOfOffers(): Double {
            var total = 0.0
            forEach { seatSelection -> total += seatSelection.seatOffer.value }
            return total
        }

        private fun getDisclaimerText(paid: Boolean, seatCount: Int): StringResource {
            // The count is the size of the display map, which includes pre-selected seats. Only
            // exactly one seat picks the singular texts, so zero or two seats use the plural
            // texts.
            val single = seatCount == 1
            val template = when {
                single && paid -> R.string.paid_seat_reservation_disclaimer_description
                single && !paid -> R.string.free_seat_reservation_disclaimer_description
                !single && paid -> R.string.paid_seats_reservation_disclaimer_description
                else -> R.string.free_seats_reservation_disclaimer_description
            }
            return AndroidStringResource(template)
        }
    }
}
