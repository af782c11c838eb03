/*
 * Tells the async list differ how to compare ancillary items by handing the identity and content
 * checks to the item model. When contents differ, the payload carries only the new passenger and
 * CTA model, which the adapter's partial bind applies.
 */
package com.obdario.ui.journey.ancillaries.widgets

import androidx.recyclerview.widget.DiffUtil
import com.obdario.ui.journey.ancillaries.model.AncillarySellableItemUiModel

internal class AncillariesDiffCallback : DiffUtil.ItemCallback<AncillarySellableItemUiModel>() {

    override fun areItemsTheSame(oldItem: AncillarySellableItemUiModel, newItem: AncillarySellableItemUiModel): Boolean {
        return oldItem.isItemTheSame(newItem)
    }

    override fun areContentsTheSame(oldItem: AncillarySellableItemUiModel, newItem: AncillarySellableItemUiModel): Boolean {
        return oldItem.isContentTheSame(newItem)
    }

    override fun getChangePayload(oldItem: AncillarySellableItemUiModel, newItem: AncillarySellableItemUiModel): Any =
        AncillarySellableItemUiModelDiff(
            newItem.passengerWithCtaUiModel,
        )

}
