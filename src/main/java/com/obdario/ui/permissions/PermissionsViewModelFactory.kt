/*
 * Builds PermissionsViewModel instances carrying the given UserType for the viewModels delegate.
 * Asking create for any class not assignable from PermissionsViewModel throws
 * IllegalArgumentException.
 */
package com.obdario.ui.permissions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PermissionsViewModelFactory(private val userType: UserType) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PermissionsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PermissionsViewModel(userType) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
