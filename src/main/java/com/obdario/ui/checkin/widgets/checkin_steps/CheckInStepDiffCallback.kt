/*
 * Lets DiffUtil match check-in steps across list updates by their type and redraw a step only when
 * any of its values changed.
 */
package com.obdario.ui.checkin.widgets.checkin_steps

import androidx.recyclerview.widget.DiffUtil
import com.obdario.ui.checkin.model.CheckInStep

/**
 * There is one step of each type, so the type tells the items apart; equals compares the rest.
 */
internal class CheckInStepDiffCallback : DiffUtil.ItemCallback<CheckInStep>() {
    override fun areItemsTheSame(oldItem: CheckInStep, newItem: CheckInStep): Boolean =
        oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: CheckInStep, newItem: CheckInStep): Boolean =
        oldItem == newItem
}
