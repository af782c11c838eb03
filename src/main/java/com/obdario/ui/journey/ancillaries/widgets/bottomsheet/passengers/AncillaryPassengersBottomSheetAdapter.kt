package com.obdario.ui.journey.ancillaries.widgets.bottomsheet.passengers

import com.obdario.data.order.model.PassengerId
import com.obdario.ui.journey.ancillaries.model.passengers_with_cta.SinglePassengerWithCtaUiModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/**
 * Each delegate picks the row layout for one kind of call to action; the unknown delegate takes no
 * amount callback, so those rows never report changes.
 */
class AncillaryPassengersBottomSheetAdapter(
    doOnAmountChanged: ((passengerId: PassengerId, amount: Int) -> Unit)
) : AsyncListDifferDelegationAdapter<SinglePassengerWithCtaUiModel>(PassengersDiffCallback()) {
    init {
        setHasStableIds(true)
        delegatesManager
            .addDelegate(getPassengerWithCheckboxDelegate(doOnAmountChanged))
            .addDelegate(getPassengerWithStepperDelegate(doOnAmountChanged))
            .addDelegate(getPassengerWithUnknownCtaDelegate())
    }

    /**
     * Stable ids come from the model's own hash value, so rows that compare equal keep their view
     * holders between list updates.
     */
    override fun getItemId(position: Int): Long {
        return items[position].hashCodeForRecycler
    }
}
