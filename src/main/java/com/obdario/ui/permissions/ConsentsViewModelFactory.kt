/*
 * Builds ConsentsViewModel for a ViewModelProvider, passing in the ConsentsService instance and
 * the LanguageRepository object; any other class makes it throw IllegalArgumentException.
 */
package com.obdario.ui.permissions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obdario.data.language.repo.LanguageRepository
import com.obdario.domain.consents.ConsentsService

@Suppress("UNCHECKED_CAST")
class ConsentsViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself. The result is cast to
        // T unchecked, which is why the warning is suppressed.
        modelClass.takeIf { it.isAssignableFrom(ConsentsViewModel::class.java) }
            ?.let {
                val consentsService = ConsentsService.getInstance()
                return ConsentsViewModel(consentsService, LanguageRepository) as T
            }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
