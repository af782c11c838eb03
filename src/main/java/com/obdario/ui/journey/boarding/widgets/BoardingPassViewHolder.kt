/*
 * Inflates one boarding pass card and fills it from a BoardingPassUiModel. The caller creates the
 * holder, adds `view` to a parent, then calls showBoardingPass. That method runs the section
 * fillers in a fixed order: passenger and flight text, then the boarding pass fields or their
 * cleared state, then the rebuilt list of icon rows, then either the barcode or an error panel,
 * and last the wallet button. Every filler writes to the same binding, so later calls reuse the
 * views of the first inflation. The item position is stored on the root view as a tag, under a key
 * that the caller supplies.
 */
package com.obdario.ui.journey.boarding.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.obdario.R
import com.obdario.databinding.ViewBoardingPassBinding
import com.obdario.ktx.ui.display.dpToPxInt
import com.obdario.ui.common.widgets.IconLabel
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.journey.boarding.model.BoardingPassFieldsUiModel
import com.obdario.ui.journey.boarding.model.BoardingPassUiModel

/**
 * One instance holds one inflated card; the click callback is fixed at construction and gets the
 * whole model, not just its URI.
 */
internal class BoardingPassViewHolder(
    container: ViewGroup,
    positionTag: Int,
    position: Int,
    private val onAddToGoogleWalletClick: (BoardingPassUiModel) -> Unit
) {

    /**
     * Inflating with attachToParent false only uses the container for layout params and context,
     * so the caller must add `view` itself.
     */
    private val binding =
        ViewBoardingPassBinding.inflate(LayoutInflater.from(container.context), container, false)
    val view: View = binding.root

    init {
        // View.setTag(int, Object) needs the key to be an app resource id, so positionTag must be
        // one or the call throws IllegalArgumentException.
        view.setTag(positionTag, position)
    }

    fun showBoardingPass(item: BoardingPassUiModel) {
        showPassengerFlightInfoFields(item)
        showFlightFields(item)
        // When the fields are null, the ticket-specific rows are hidden and their text is set to
        // the model's emptyString rather than left with old values.
        if (item.boardingPassFields != null) {
            showBoardingPassFields(item.boardingPassFields!!)
        } else {
            clearBoardingPassFields(item.emptyString)
        }
        // Called on both branches; with null it only clears the container and adds no rows.
        showAdditionalItems(item.boardingPassFields)
        showQrCode(item)
        initAddToWalletImage(item)
    }

    private fun showPassengerFlightInfoFields(boardingPassItem: BoardingPassUiModel) {
        binding.passenger.text = boardingPassItem.passengerName
        binding.seat.text = boardingPassItem.seat
        binding.fareClass.text = boardingPassItem.fareClass
        binding.ticketNumber.text = boardingPassItem.ticketNumber
    }

    private fun showFlightFields(item: BoardingPassUiModel) {
        binding.departureAirportCode.text = item.departureAirportCode
        binding.departureAirportName.text = item.departureAirportName
        binding.arrivalAirportCode.text = item.arrivalAirportCode
        binding.arrivalAirportName.text = item.arrivalAirportName
        // A terminal is written only when present, so a null terminal leaves whatever text the
        // view already had.
        item.departureTerminal?.apply {
            binding.departureTerminal.text = getMessage(view.context)
        }
        item.arrivalTerminal?.apply {
            binding.arrivalTerminal.text = getMessage(view.context)
        }
        binding.departure.text = item.departure
        binding.flight.text = item.flight
        binding.gate.text = item.gate
        binding.operatedBy.update(item.operatedBy)
        binding.bookingRef.text = item.orderId.value
    }

    private fun showBoardingPassFields(item: BoardingPassFieldsUiModel) {
        // INVISIBLE keeps the ssss row's space reserved, while a null priorityText uses GONE and
        // collapses that row.
        if (item.ssssAndSsr.isNotEmpty()) {
            binding.ssss.visibility = View.VISIBLE
            binding.ssss.text = item.ssssAndSsr
        } else {
            binding.ssss.visibility = View.INVISIBLE
        }
        binding.priority.text = item.priorityText
        binding.priority.visibility = if (item.priorityText != null) View.VISIBLE else View.GONE
        binding.boarding.text = item.getBoardingText()
        binding.sequenceNumber.text = item.checkinSequenceNumber
        binding.tsaPrecheck.visibility = if (item.tsaPreCheck) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Unlike showBoardingPassFields, this path hides priority with INVISIBLE, so its space stays
     * in the layout.
     */
    private fun clearBoardingPassFields(emptyString: String) {
        binding.ssss.visibility = View.INVISIBLE
        binding.priority.visibility = View.INVISIBLE
        binding.boarding.text = emptyString
        binding.sequenceNumber.text = emptyString
        binding.tsaPrecheck.visibility = View.INVISIBLE
    }

    private fun showAdditionalItems(item: BoardingPassFieldsUiModel?) {
        // All previous rows are removed first, so calling this again for the same card does not
        // stack duplicate rows.
        binding.additionalItems.removeAllViews()

        // Priority text also shows as a row here, with the security icon and an empty body.
        item?.priorityText?.apply {
            addAdditionalItem(binding.additionalItems, R.drawable.security, this, "")
        }

        // One row per lounge entry, in list order; a null list adds none.
        item?.loungeInfos?.apply {
            forEach {
                addAdditionalItem(
                    binding.additionalItems,
                    R.drawable.ic_lounge,
                    it.header,
                    it.body
                )
            }
        }

        // When item is null both values are null, so no frequent flyer row is added.
        val frequentFlyerProgramText = item?.frequentFlyerProgramText
        val isAYFrequentFlyerProgramID = item?.isAYFrequentFlyerProgramID
        // The frequent flyer row needs both the text and the flag; the flag picks the Obdario Plus
        // icon when true and the oneworld icon otherwise.
        if (frequentFlyerProgramText != null && isAYFrequentFlyerProgramID != null) {
            when {
                isAYFrequentFlyerProgramID -> addAdditionalItem(
                    binding.additionalItems,
                    R.drawable.obdario_plus,
                    "Frequent flyer",
                    frequentFlyerProgramText
                )

                else -> addAdditionalItem(
                    binding.additionalItems,
                    R.drawable.icon_oneworld,
                    "Frequent flyer",
                    frequentFlyerProgramText
                )
            }

        }
    }

    private fun showQrCode(item: BoardingPassUiModel) {
        when {
            // The barcode holder and the error view are always toggled opposite each other, so
            // exactly one of them is visible.
            item.qrCodeImage != null -> {
                binding.aztecCode.setImageBitmap(item.qrCodeImage)
                binding.aztecCodeHolder.visibility = View.VISIBLE
                binding.flightErrorView.visibility = View.GONE
            }

            else -> {
                val errorString = item.errorString
                // The error message is resolved against the view's context only on this branch.
                binding.flightErrorView.instructionText = errorString.getMessage(view.context)
                binding.flightErrorView.visibility = View.VISIBLE
                binding.aztecCodeHolder.visibility = View.GONE
            }
        }
    }

    private fun initAddToWalletImage(item: BoardingPassUiModel) {
        when {
            // The presence of the URI alone decides whether the button and its disclaimer show;
            // both are hidden together otherwise.
            item.googleWalletUri != null -> {
                binding.googleWalletDisclaimer.visibility = View.VISIBLE
                binding.addToGoogleWallet.setDebounceClickListener {
                    onAddToGoogleWalletClick.invoke(item)
                }
                binding.addToGoogleWallet.visibility = View.VISIBLE
            }

            else -> {
                binding.googleWalletDisclaimer.visibility = View.GONE
                binding.addToGoogleWallet.visibility = View.GONE
            }
        }
    }

    private fun addAdditionalItem(
        parent: ViewGroup,
        iconRef: Int,
        header: CharSequence,
        text: String?
    ) {
        val updateView = IconLabel(parent.context, iconRef, header, text, false)
        parent.addView(
            updateView,
            buildAdditionalItemLayoutParams()
        )
    }

    /**
     * A new params object is built for each row; with 8dp top and bottom margins, two neighbouring
     * rows end up 16dp apart, since LinearLayout does not merge margins.
     */
    private fun buildAdditionalItemLayoutParams(): LinearLayout.LayoutParams {
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.topMargin = dpToPxInt(8)
        lp.bottomMargin = lp.topMargin
        return lp
    }
}
