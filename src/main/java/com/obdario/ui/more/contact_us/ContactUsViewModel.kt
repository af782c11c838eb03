/*
 * Builds the contact screen's outside links from remote config and the chosen language, and
 * exposes the account profile as it is. The feedback form URL gets a language query, and the
 * missing-points link is picked by language.
 */
package com.obdario.ui.more.contact_us

import androidx.lifecycle.ViewModel
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.domain.account.AccountService
import com.obdario.service.RemoteConfService

class ContactUsViewModel(
    private val remoteConfService: RemoteConfService, private val languageService: LanguageRepository, private val accountService: AccountService
) : ViewModel() {
    val profile get() = accountService.profile

    fun appFeedBackWebFormUrlWithLang(): String? {
        val langCode = languageService.savedOrFallbackLanguageCode

        // Returns null if the form is disabled or its URL is empty. Otherwise it appends the code,
        // so a URL u and code en give u?Q_Language=en.
        return remoteConfService.takeIf { it.isAppFeedbackWebFormEnabled }?.appFeedbackWebFormUrl?.takeIf { it.isNotEmpty() }?.let {
            "$it?Q_Language=$langCode"
        }
    }


    fun getMissingPointsExternalLink(): String? {
        return RemoteConfService.getMissingAviosExternalLink?.let {
            // Reads the static members of RemoteConfService and LanguageRepository, not the
            // injected instances; anything other than Finnish gets the en link.
            return@let if (LanguageRepository.savedOrFallbackLanguage == LanguageRepository.Language.FINNISH) {
                it.fi
            } else it.en

        }
    }
}
