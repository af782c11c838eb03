/*
 * Lists the seat legend for a seat map and passenger. The view model derives a list of SeatParams
 * from them, and each entry becomes an EconomySeatDescriptionItem appended to
 * economySeatDescriptionList, in the order seatParams returns them. GA.screen is called once all
 * rows are added.
 */
package com.obdario.ui.seatselection.economy

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.obdario.GA
import com.obdario.databinding.EconomySeatDescriptionsViewBinding
import com.obdario.model.SeatPassenger
import com.obdario.model.seatmap.SeatMap

@SuppressLint("ViewConstructor")
class EconomySeatDescriptionsView(context: Context, seatMap: SeatMap, seatPassenger: SeatPassenger) : RelativeLayout(context) {

    val binding: EconomySeatDescriptionsViewBinding

    private val viewModel: EconomySeatDescriptionsViewModel

    init {
        binding = EconomySeatDescriptionsViewBinding.inflate(LayoutInflater.from(context), this, true)
        viewModel = EconomySeatDescriptionsViewModel(seatMap, seatPassenger)

        viewModel.seatParams().forEach {
            binding.economySeatDescriptionList.addView(EconomySeatDescriptionItem(context, it))
        }

        GA.screen("Economy seat descriptions view")
    }
}
