/*
 * Builds AppFeedbackViewModel for the viewModels delegate, passing the shared AccountService
 * instance and the given Application, and rejects any other class.
 */
package com.obdario.ui.more.contact_us.feedback

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdario.domain.account.AccountService

class AppFeedbackViewModelFactory(private val application: Application) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Supertypes such as ViewModel itself also pass this check and receive an
        // AppFeedbackViewModel.
        if (modelClass.isAssignableFrom(AppFeedbackViewModel::class.java)) {

            return AppFeedbackViewModel(
                AccountService.getInstance(),
                application
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
