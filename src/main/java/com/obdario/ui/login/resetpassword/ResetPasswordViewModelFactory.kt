/*
 * Builds ResetPasswordViewModel with the Application context and throws IllegalArgumentException
 * for any other requested class.
 */
package com.obdario.ui.login.resetpassword

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ResetPasswordViewModelFactory(private val appContext: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This passes for ResetPasswordViewModel or any supertype of it, so the unchecked cast
        // below holds.
        if (modelClass.isAssignableFrom(ResetPasswordViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ResetPasswordViewModel(appContext) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
