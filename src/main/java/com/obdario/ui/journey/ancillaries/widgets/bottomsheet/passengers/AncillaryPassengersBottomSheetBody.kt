/*
 * Hosts the passenger list inside a bottom sheet and passes row amount changes to an outside
 * listener. That listener may answer with a replacement list, which the body then submits. The
 * positive button hands the selected, enabled passengers and the ancillary variant to a second
 * listener before the base class handles the click. initPassengersList must run before any row
 * change or positive click, because both read the lateinit ancillaryVariant.
 */
package com.obdario.ui.journey.ancillaries.widgets.bottomsheet.passengers

import android.content.Context
import android.view.LayoutInflater
import com.obdario.data.order.model.PassengerId
import com.obdario.databinding.ViewBottomSheetAncillaryBodyBinding
import com.obdario.ui.common.widgets.bottomsheet.BottomSheetBody
import com.obdario.ui.journey.ancillaries.model.passengers_with_cta.SinglePassengerWithCtaUiModel

class AncillaryPassengersBottomSheetBody(context: Context) : BottomSheetBody(context) {
    private lateinit var ancillaryVariant: String
    private var onPositiveButtonClickedListener: ((ancillaryVariant: String, selectedPassengers: List<SinglePassengerWithCtaUiModel>) -> Unit)? =
        null
    /**
     * Returning null leaves the shown list unchanged, while a returned list replaces it.
     */
    private var onAmountChangedInBottomSheetListener: ((ancillaryVariant: String, passengerId: PassengerId, newPrice: Int, listData: List<SinglePassengerWithCtaUiModel>) -> List<SinglePassengerWithCtaUiModel>?)? =
        null

    private val binding: ViewBottomSheetAncillaryBodyBinding =
        ViewBottomSheetAncillaryBodyBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Read from the RecyclerView on each use, and null only if the root's adapter is not of this
     * type.
     */
    private val adapter: AncillaryPassengersBottomSheetAdapter?
        get() = binding.root.adapter as? AncillaryPassengersBottomSheetAdapter

    init {
        initRecycler()
    }

    fun onDestroyView() {
        // Dropping both listeners after the view is destroyed keeps later row events and clicks
        // from reaching the host.
        onPositiveButtonClickedListener = null
        onAmountChangedInBottomSheetListener = null
    }

    fun setOnPositiveButtonClickListener(onPositiveButtonClickedListener: (ancillaryVariant: String, selectedPassengers: List<SinglePassengerWithCtaUiModel>) -> Unit) {
        this.onPositiveButtonClickedListener = onPositiveButtonClickedListener
    }

    fun setOnAmountChangedInBottomSheetListener(onAmountChangedInBottomSheetListener: (ancillaryVariant: String, passengerId: PassengerId, newPrice: Int, listData: List<SinglePassengerWithCtaUiModel>) -> List<SinglePassengerWithCtaUiModel>?) {
        this.onAmountChangedInBottomSheetListener = onAmountChangedInBottomSheetListener
    }

    private fun initRecycler() {
        val ancillaryPassengersBottomSheetAdapter =
            AncillaryPassengersBottomSheetAdapter { passengerId, amount ->
                updateData(
                    passengerId = passengerId,
                    newAmount = amount
                )
            }
        with(binding.root) {
            adapter = ancillaryPassengersBottomSheetAdapter
            // With no item animator, each list replacement caused by an amount change is applied
            // without change animations.
            itemAnimator = null
        }
    }

    fun initPassengersList(ancillaryVariant: String, passengers: List<SinglePassengerWithCtaUiModel>) {
        this.ancillaryVariant = ancillaryVariant
        adapter?.setItems(passengers)
    }

    private fun updateData(
        passengerId: PassengerId,
        newAmount: Int
    ) {
        // The listener receives the adapter's current items as listData. With no adapter, the
        // method returns before calling it.
        onAmountChangedInBottomSheetListener
            ?.invoke(
                ancillaryVariant,
                passengerId,
                newAmount,
                adapter?.items ?: return
            )
            ?.let { updateRecyclerItems(it) }
    }

    private fun updateRecyclerItems(newList: List<SinglePassengerWithCtaUiModel>) {
        adapter?.setItems(newList)
    }

    override fun positiveBtnClicked() {
        // Only rows that are both selected and enabled count. With no adapter, the method returns
        // before notifying the listener or calling super.
        val selectedPassengers =
            adapter?.items
                ?.filter { it.ctaUiModel.isSelected }
                ?.filter { it.ctaUiModel.isEnabled }
                ?: return
        onPositiveButtonClickedListener?.invoke(
            ancillaryVariant,
            selectedPassengers
        )
        super.positiveBtnClicked()
    }

}
