/*
 * Gives ViewModelProvider a ContactUsViewModel built from the three services this factory holds.
 */
package com.obdario.ui.more.contact_us

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.domain.account.AccountService
import com.obdario.service.RemoteConfService

class ContactUsViewModelFactory(
    private val remoteConfService: RemoteConfService, private val languageService: LanguageRepository, private val accountService: AccountService
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked and the cast is unchecked, so this factory fits only
        // requests for ContactUsViewModel.
        return ContactUsViewModel(remoteConfService, languageService, accountService) as T
    }
}
