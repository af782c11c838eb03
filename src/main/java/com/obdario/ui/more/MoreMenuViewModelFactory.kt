/*
 * Creates MoreMenuViewModel for the fragment's viewModels delegate and passes it the given
 * Application and AuthService together with the LanguageRepository object.
 */
package com.obdario.ui.more

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.domain.auth.AuthService

/**
 * View model factory for creating more tab view models.
 */
class MoreMenuViewModelFactory(
    private val appContext: Application,
    private val authService: AuthService
) : ViewModelProvider.Factory {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of MoreMenuViewModel, such as
        // ViewModel itself, and any unrelated class throws below.
        if (modelClass.isAssignableFrom(MoreMenuViewModel::class.java)) {
            return MoreMenuViewModel(
                authService,
                LanguageRepository,
                appContext
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
