/*
 * Gives the screen adapter's differ its item callback, which passes both the identity check and
 * the content check on to the UI models' own isItemTheSame and isContentTheSame.
 */
package com.obdario.ui.myjourneys.widgets

import androidx.recyclerview.widget.DiffUtil
import com.obdario.ui.myjourneys.model.MyJourneysUiModel

internal class MyJourneysDiffCallback : DiffUtil.ItemCallback<MyJourneysUiModel>() {
    override fun areItemsTheSame(oldItem: MyJourneysUiModel, newItem: MyJourneysUiModel): Boolean =
        oldItem.isItemTheSame(newItem)

    override fun areContentsTheSame(oldItem: MyJourneysUiModel, newItem: MyJourneysUiModel): Boolean =
        oldItem.isContentTheSame(newItem)
}
