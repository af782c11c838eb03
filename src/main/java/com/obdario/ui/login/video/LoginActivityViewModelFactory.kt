/*
 * Builds LoginActivityViewModel with the Application it holds, for use by LoginActivity's
 * viewModels delegate.
 */
package com.obdario.ui.login.video

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory to create view model instances
 */
class LoginActivityViewModelFactory(
    private val application: Application
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself returns a
        // LoginActivityViewModel, and any other class throws.
        if (modelClass.isAssignableFrom(LoginActivityViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LoginActivityViewModel(application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
