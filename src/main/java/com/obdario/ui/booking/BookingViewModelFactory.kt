/*
 * Builds BookingViewModel with the AccountService singleton and rejects any other class with
 * IllegalArgumentException. The unchecked cast holds because that branch runs only when T accepts
 * BookingViewModel.
 */
package com.obdario.ui.booking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdario.domain.account.AccountService

class BookingViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(BookingViewModel::class.java) -> {
            BookingViewModel(AccountService.getInstance()) as T
        }
        else -> throw IllegalArgumentException("Unknown ViewModel class")
    }
}
