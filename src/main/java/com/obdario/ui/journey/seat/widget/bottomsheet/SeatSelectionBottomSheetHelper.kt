/*
 * Builds the two bottom sheets used when a seat is picked on the seat map: an exit-row
 * confirmation sheet and a passenger-selection sheet for several passengers. Both builders go
 * through createBottomSheet, which stores the new sheet in the shared bottomSheetView field, and
 * then fill in the seat header and tag on that field. Each build replaces the previous sheet
 * reference, so hideBottomSheet only reaches the most recently built sheet.
 */
package com.obdario.ui.journey.seat.widget.bottomsheet

import android.content.Context
import android.view.ViewGroup
import com.obdario.R
import com.obdario.model.SeatPassenger
import com.obdario.model.seatmap.SeatMapSeat
import com.obdario.model.seatmap.SeatOffer
import com.obdario.ui.common.widgets.bottomsheet.BottomSheetBody
import com.obdario.ui.common.widgets.bottomsheet.BottomSheetView

internal class SeatSelectionBottomSheetHelper {

    /**
     * Set only by createBottomSheet; reading it before either builder has run throws, which is why
     * hideBottomSheet checks isInitialized.
     */
    lateinit var bottomSheetView: BottomSheetView

    fun buildExitSeatConfirmationWidget(
        context: Context,
        seatId: String,
        singlePax: Boolean,
        seatType: SeatMapSeat.Type,
        isExitRowSeat: Boolean,
        seatOffer: SeatOffer?,
        confirmationCallback: (accepted: Boolean) -> Unit,
    ): BottomSheetView {

        // The positive button starts enabled here, unlike the passenger sheet; entry is animated
        // only for a single passenger.
        createBottomSheet(
            context = context,
            bottomSheetBody = BottomSheetBodyExitSeatConfirmation(context, confirmationCallback),
            animateEntry = singlePax,
            positiveBtnEnabled = true
        )

        // The cast depends on the header passed to the builder in createBottomSheet, which is
        // always a BottomSheetHeaderMultipaxSeatSelection.
        bottomSheetView.headerLayout.apply {
            (this as BottomSheetHeaderMultipaxSeatSelection).updateHeaderData(
                seatId = seatId,
                seatType = seatType,
                isExitRowSeat = isExitRowSeat,
                seatOffer = seatOffer
            )
        }
        bottomSheetView.tag = "BottomSheetViewSeatSelection"
        return bottomSheetView
    }

    fun buildPassengerSelectionWidget(
        context: Context,
        seatId: String,
        seatType: SeatMapSeat.Type,
        seatOffer: SeatOffer?,
        passengersSeatSelectionHistory: List<SeatSelectionHistoryUiModel>,
        isExitRowSeat: Boolean,

        selectionConfirmationCallback: SelectionConfirmationCallback,
        cancelButtonCallback: () -> Unit,
        selectionChangeCallback: SelectionChangeCallback,
    ): BottomSheetView {

        // Height and content are set on the body before createBottomSheet hands it to the builder.
        val seatSelectionBody = BottomSheetBodyMultipaxSeatSelection(
            context = context,
            selectionConfirmationCallback = selectionConfirmationCallback,
            cancelButtonCallback = cancelButtonCallback,
            selectionChangeCallback = selectionChangeCallback,
        )
        // For example, five passengers give a fixed height of 3.7 item heights, while three give
        // WRAP_CONTENT.
        seatSelectionBody.setDesiredHeight(
            calculateMealBottomSheetBodyHeight(
                context = context,
                numberOfPassengers = passengersSeatSelectionHistory.size
            )
        )
        seatSelectionBody.updateContent(
            selectedSeatId = seatId,
            passengersSeatSelectionHistory = passengersSeatSelectionHistory,
            exitSeat = isExitRowSeat,
        )

        // positiveBtnEnabled is left at its default, so the confirm button starts disabled.
        createBottomSheet(
            context = context,
            bottomSheetBody = seatSelectionBody,
            animateEntry = true
        )

        bottomSheetView.tag = "BottomSheetViewSeatSelection"

        // This overrides the confirm label set in createBottomSheet, so it must run after the
        // sheet exists.
        if (isExitRowSeat) {
            bottomSheetView.changePositiveBtnText(R.string.asr_seatmap_seat_selection_multipax_continue)
        } else {
            bottomSheetView.changePositiveBtnText(R.string.asr_seatmap_seat_selection_multipax_confirm)
        }

        bottomSheetView.headerLayout.apply {
            (this as BottomSheetHeaderMultipaxSeatSelection).updateHeaderData(
                seatId = seatId,
                seatType = seatType,
                isExitRowSeat = isExitRowSeat,
                seatOffer = seatOffer
            )
        }
        return bottomSheetView
    }

    /**
     * Every sheet built here gets the same header type, colours and cancel button; only the body,
     * entry animation and positive button state differ.
     */
    private fun createBottomSheet(
        context: Context,
        bottomSheetBody: BottomSheetBody,
        animateEntry: Boolean,
        positiveBtnEnabled: Boolean = false
    ): BottomSheetView {

        bottomSheetView = BottomSheetView.Builder(context)
            .setHeader(BottomSheetHeaderMultipaxSeatSelection(context))
            .setActionContainerColor(R.color.nordicBlue900)
            .setActionTextColor(R.color.white)
            .setPositiveButton(R.string.asr_seatmap_seat_selection_multipax_confirm, positiveBtnEnabled)
            .setNegativeButton(R.string.asr_seatmap_seat_selection_multipax_cancel)
            .setBodyContent(bottomSheetBody)
            .setAnimateEntry(animateEntry)
            .create()

        return bottomSheetView
    }

    // With more than three passengers the body is limited to about 3.7 item heights
    private fun calculateMealBottomSheetBodyHeight(
        context: Context,
        numberOfPassengers: Int
    ): Int {
        // If the item dimension resolves to 60 px, four passengers give (60 × 3.7).toInt() = 222
        // px, with the fraction cut off.
        return if (numberOfPassengers > 3){
            (context.resources.getDimension(R.dimen.bottom_sheet_body_item_default_height) * 3.7).toInt()
        } else {
            // Zero to three passengers leave the height to the content.
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    fun hideBottomSheet() {
        // Does nothing if no sheet has been built yet.
        if (::bottomSheetView.isInitialized)
            bottomSheetView.forceHide()
    }
}
