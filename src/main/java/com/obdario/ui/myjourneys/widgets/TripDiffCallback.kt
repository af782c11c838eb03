/*
 * Lets DiffUtil match and compare journey rows by passing both checks to the JourneyUiModel's own
 * isItemTheSame and isContentTheSame methods.
 */
package com.obdario.ui.myjourneys.widgets

import androidx.recyclerview.widget.DiffUtil
import com.obdario.ui.myjourneys.model.JourneyUiModel

internal class TripDiffCallback : DiffUtil.ItemCallback<JourneyUiModel>() {

    override fun areItemsTheSame(oldItem: JourneyUiModel, newItem: JourneyUiModel): Boolean {
        return oldItem.isItemTheSame(newItem)
    }

    override fun areContentsTheSame(oldItem: JourneyUiModel, newItem: JourneyUiModel): Boolean {
        return oldItem.isContentTheSame(newItem)
    }
}
