/*
 * Builds and holds the seat-selection bottom sheets: an exit-seat confirmation sheet and a
 * multi-passenger selection sheet. Both build paths go through createBottomSheet, which replaces
 * bottomSheetView and always installs a BottomSheetHeaderMultipaxSeatSelection header. Each
 * builder then casts headerLayout back to that type to fill in the seat details. Because every
 * build replaces the held view, hideBottomSheet only affects the most recently built sheet.
 */
package com.obdario.ui.seatselection.economy

import android.content.Context
import android.view.WindowManager
import com.obdario.R
import com.obdario.model.SeatPassenger
import com.obdario.model.seatmap.SeatCabin
import com.obdario.model.seatmap.SeatOffer
import com.obdario.ui.seatselection.economy.bottomsheet.BottomSheetBodyExitSeatConfirmation
import com.obdario.ui.seatselection.economy.bottomsheet.BottomSheetBodyMultipaxSeatSelection
import com.obdario.ui.seatselection.economy.bottomsheet.BottomSheetHeaderMultipaxSeatSelection
import com.obdario.ui.seatselection.economy.bottomsheet.SeatSelectionHistory
import com.obdario.ui.common.widgets.bottomsheet.BottomSheetBody
import com.obdario.ui.common.widgets.bottomsheet.BottomSheetView
import org.jetbrains.anko.dimen

class SeatSelectionBottomSheetHelper {

    /**
     * Assigned only by createBottomSheet, so it stays uninitialised until a sheet has been built.
     */
    lateinit var bottomSheetView: BottomSheetView

    fun buildExitSeatConfirmationWidget(
        context: Context, seatId: String, animateEntry: Boolean, seatType: SeatCabin.SeatRow.Seat.Type,
        preSelection: Boolean, offer: SeatOffer?, confirmationCallback: (Boolean) -> Unit
    ): BottomSheetView {

        // The positive button is shown here, so the exit-seat sheet has both confirm and cancel
        // buttons.
        createBottomSheet(
            context,
            BottomSheetBodyExitSeatConfirmation(context, confirmationCallback),
            animateEntry,
            true
        )

        (bottomSheetView.headerLayout as BottomSheetHeaderMultipaxSeatSelection).updateHeaderData(
            seatId,
            seatType,
            preSelection,
            offer
        )
        // Both builders use the same tag, so code that looks the sheet up by tag finds whichever
        // one was built last.
        bottomSheetView.tag = "BottomSheetViewSeatSelection"
        return bottomSheetView
    }

    fun buildPassengerSelectionWidget(
        context: Context, seatId: String, seatType: SeatCabin.SeatRow.Seat.Type,
        offer: SeatOffer?, passengersSeatSelectionHistory: List<SeatSelectionHistory>, continueToNext: Boolean,
        selectionConfirmationCallback: (MutableMap<SeatPassenger, SelectedSeat>, Boolean) -> Unit,
        cancelButtonCallback: () -> Unit, selectionChangeCallback: (String, SeatPassenger) -> Unit
    ): BottomSheetView {

        val seatSelection =
            BottomSheetBodyMultipaxSeatSelection(
                context,
                selectionConfirmationCallback,
                cancelButtonCallback,
                selectionChangeCallback
            )

        // The height and content are set on the body before the sheet is created, so the sheet is
        // built around an already sized and filled body.
        seatSelection.desiredHeight = calculateMealBottomSheetBodyHeight(context, passengersSeatSelectionHistory.size)
        seatSelection.updateContent(seatId, passengersSeatSelectionHistory, continueToNext)
        // The positive-button flag falls back to its default of false here.
        createBottomSheet(context, seatSelection, true)
        bottomSheetView.tag = "BottomSheetViewSeatSelection"
        // The button text is swapped after creation because createBottomSheet always starts with
        // the confirm label. When continueToNext is true it reads continue instead.
        bottomSheetView.changePositiveBtnText(
            if (continueToNext) R.string.asr_seatmap_seat_selection_multipax_continue
            else R.string.asr_seatmap_seat_selection_multipax_confirm
        )

        (bottomSheetView.headerLayout as BottomSheetHeaderMultipaxSeatSelection).updateHeaderData(
            seatId,
            seatType,
            continueToNext,
            offer
        )
        return bottomSheetView
    }

    /**
     * Calling this before any sheet has been built does nothing, because of the isInitialized
     * check.
     */
    fun hideBottomSheet() {
        if (this::bottomSheetView.isInitialized) {
            bottomSheetView.forceHide()
        }
    }

    private fun createBottomSheet(
        context: Context,
        bodyContent: BottomSheetBody,
        animateEntry: Boolean,
        showPositiveButton: Boolean = false
    ): BottomSheetView {

        bottomSheetView = BottomSheetView.Builder(context)
            .setHeader(BottomSheetHeaderMultipaxSeatSelection(context))
            .setPositiveButton(
                R.string.asr_seatmap_seat_selection_multipax_confirm,
                showPositiveButton
            )
            .setNegativeButton(R.string.asr_seatmap_seat_selection_multipax_cancel)
            .setBodyContent(bodyContent)
            .setAnimateEntry(animateEntry)
            .create()

        return bottomSheetView
    }

    /**
     * Limits the body height to 3.7 item heights when there are more than three items,
     * otherwise the body wraps its content.
     */
    private fun calculateMealBottomSheetBodyHeight(context: Context, itemCount: Int): Int {
        // For example, 4 items with a 100 px item height give (100 × 3.7).toInt() = 370 px.
        // Exactly 3 items gives WRAP_CONTENT.
        val maxRoundTrips = 3

        return if (itemCount > maxRoundTrips) {
            val imageHeight = context.dimen(R.dimen.bottom_sheet_body_item_default_height)
            (imageHeight * 3.7).toInt()
        } else {
            WindowManager.LayoutParams.WRAP_CONTENT
        }
    }
}
