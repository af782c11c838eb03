/*
 * Owns the header, body and bottom sheet of the passenger selector and drives them for a fragment.
 * Factory.create builds all three and wires the host's listeners into the body. The caller then
 * adds the sheet to a parent, feeds it a PassengerSelectorUiModel through initData and shows it.
 * onDestroyFragmentView tears everything down and drops the references; after that the show, init
 * and visibility calls do nothing, because they go through nullable fields.
 */
package com.obdario.ui.journey.ancillaries.widgets.bottomsheet.passengers

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.obdario.R
import com.obdario.data.order.model.PassengerId
import com.obdario.ui.common.widgets.bottomsheet.BottomSheetView
import com.obdario.ui.journey.ancillaries.model.passengers_with_cta.SinglePassengerWithCtaUiModel
import com.obdario.ui.journey.ancillaries.widgets.bottomsheet.passengers.model.PassengerSelectorUiModel

/**
 * These are nullable vars so the views can be released in onDestroyFragmentView.
 */
class AncillaryPassengersBottomSheetHolder(
    private var header: AncillaryPassengersBottomSheetHeader?,
    private var body: AncillaryPassengersBottomSheetBody?,
    private var bottomSheetView: BottomSheetView?
) {
    /**
     * The sheet fills the parent in both directions.
     */
    fun addToParentView(parent: ViewGroup) {
        parent.addView(
            bottomSheetView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }

    fun onDestroyFragmentView(parent: ViewGroup) {
        // Removes the sheet from the parent, hides it at once and clears the body's listeners,
        // then drops all three references.
        parent.removeView(bottomSheetView)
        bottomSheetView?.forceHide()
        body?.onDestroyView()

        bottomSheetView = null
        body = null
        header = null
    }

    fun showBottomSheet() {
        bottomSheetView?.show()
    }

    fun initData(uiModel: PassengerSelectorUiModel) {
        // The header, the list and the positive button state all come from the same model. A null
        // header or body skips only its own part.
        initHeaderData(uiModel)
        initBodyData(uiModel)
        initPositiveButton(uiModel.isPositiveButtonEnabled)
    }

    private fun initHeaderData(uiModel: PassengerSelectorUiModel) {
        with(header ?: return) {
            setTitle(uiModel.title)
            setSubTitle(uiModel.subTitlePricePer)
        }
    }

    private fun initBodyData(uiModel: PassengerSelectorUiModel) {
        with(body ?: return) {
            initPassengersList(
                uiModel.ancillaryVariant,
                uiModel.passengers
            )
        }
    }

    private fun initPositiveButton(isPositiveButtonEnabled: Boolean) {
        bottomSheetView?.setPositiveButtonEnabled(isPositiveButtonEnabled)
    }

    fun isBottomSheetVisible(): Boolean {
        // After teardown the field is null, so this returns false.
        return bottomSheetView?.visibility == View.VISIBLE
    }

    companion object Factory {
        fun create(
            context: Context,
            onPositiveButtonClickedListener: (ancillaryVariant: String, selectedPassengers: List<SinglePassengerWithCtaUiModel>) -> Unit,
            onAmountChangedInBottomSheetListener: (ancillaryVariant: String, passengerId: PassengerId, newPrice: Int, listData: List<SinglePassengerWithCtaUiModel>) -> List<SinglePassengerWithCtaUiModel>?
        ): AncillaryPassengersBottomSheetHolder {
            val header = createHeader(context)
            val body = createBody(
                context,
                onPositiveButtonClickedListener,
                onAmountChangedInBottomSheetListener
            )
            // The positive button starts enabled, and initData later sets it from the model.
            val bottomSheetView = BottomSheetView.Builder(context)
                .setHeader(header)
                .setBodyContent(body)
                .setActionContainerColor(R.color.nordicBlue900)
                .setActionTextColor(R.color.white)
                .setPositiveButton(
                    textId = R.string.cmn_done,
                    enabled = true
                )
                .setNegativeButton(textId = R.string.meals_selector_cancel)
                .create()

            return AncillaryPassengersBottomSheetHolder(
                header = header,
                body = body,
                bottomSheetView = bottomSheetView,
            )
        }

        private fun createHeader(
            context: Context
        ): AncillaryPassengersBottomSheetHeader {
            return AncillaryPassengersBottomSheetHeader(context)
        }

        private fun createBody(
            context: Context,
            onPositiveButtonClickedListener: (ancillaryVariant: String, selectedPassengers: List<SinglePassengerWithCtaUiModel>) -> Unit,
            onAmountChangedInBottomSheetListener: (ancillaryVariant: String, passengerId: PassengerId, newPrice: Int, listData: List<SinglePassengerWithCtaUiModel>) -> List<SinglePassengerWithCtaUiModel>?
        ): AncillaryPassengersBottomSheetBody {
            // The listeners are set before the body is handed to the sheet builder, so they are in
            // place as soon as the sheet exists.
            return AncillaryPassengersBottomSheetBody(context).apply {
                setOnPositiveButtonClickListener(onPositiveButtonClickedListener)
                setOnAmountChangedInBottomSheetListener(onAmountChangedInBottomSheetListener)
            }
        }
    }

}
