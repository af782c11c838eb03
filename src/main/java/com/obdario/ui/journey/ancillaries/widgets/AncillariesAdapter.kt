package com.obdario.ui.journey.ancillaries.widgets

import com.obdario.ui.journey.ancillaries.model.AncillarySellableItemUiModel
import com.obdario.ui.journey.ancillaries.model.AncillaryVariantUiModel
import com.obdario.ui.journey.ancillaries.model.passengers_with_cta.PassengerWithCtaUiModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class AncillariesAdapter(
    doOnAmountChanged: (pv: AncillaryVariantUiModel, passengerIndexes: List<Int>, amount: Int) -> Unit,
    doOnMultiPaxSelectButtonClicked: (pv: AncillaryVariantUiModel, passengersWithCta: PassengerWithCtaUiModel.MultiPassenger, currentIndex: Int) -> Unit
) : AsyncListDifferDelegationAdapter<AncillarySellableItemUiModel>(AncillariesDiffCallback()) {

    init {
        // Stable ids let RecyclerView keep a row bound across list updates; the id comes from the
        // variant, so the same variant keeps its row.
        this.setHasStableIds(true)

        delegatesManager
            .addDelegate(getAncillaryAdapterDelegate(
                ::getItems,
                doOnAmountChanged,
                doOnMultiPaxSelectButtonClicked
            ))
    }


    /**
     * Two variants with equal hashCode get the same id, so ids are only as unique as that hash.
     */
    override fun getItemId(position: Int): Long = items[position].ancillaryVariant.hashCode().toLong()

}
