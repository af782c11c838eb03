/*
 * Builds SeatDescriptionViewModel around the given seat map for the viewModels delegate; any other
 * requested class throws IllegalArgumentException.
 */
package com.obdario.ui.journey.seat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdario.model.seatmap.SeatMap

class SeatDescriptionViewModelFactory(private val seatMap: SeatMap) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return when {
            modelClass.isAssignableFrom(SeatDescriptionViewModel::class.java) -> {
                // The unchecked cast holds because the class check above passed.
                SeatDescriptionViewModel(seatMap) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
