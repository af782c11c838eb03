/*
 * Supplies the address that the More tab's shop entry opens, built from the saved or fallback
 * language code and the current login state. shopUrl has no backing field, so every read rebuilds
 * the address. Logged-in users with a token get a language-specific products page that carries the
 * token, and everyone else gets the language-specific shop root.
 */
package com.obdario.ui.more

import android.app.Application
import android.net.Uri
import com.obdario.base.ui.viewmodel.BaseViewModel
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.domain.auth.AuthService

/**
 * ViewModel for the more tab.
 */
class MoreMenuViewModel(
    private val authService: AuthService,
    private val languageService: LanguageRepository,
    appContext: Application
) : BaseViewModel(appContext) {

    val shopUrl: String get() {
            var authToken: String? = null

            // Without a token the anonymous shop URL is used
            try {
                // An exception while reading the token is swallowed and leaves authToken null,
                // which sends the code to the anonymous branch.
                authToken = authService.authToken
            } catch (e: Exception) {
            }

            val languageCode = languageService.getSavedOrFallbackLanguageCode()

            val text: String =
                if (authService.isUserLoggedIn() && authToken != null) {
                    val url =
                        String.format(
                            "https://www.finnairshop.com/%s/obdario-plus-awards-and-products",
                            languageCode
                        )
                                // Uri.Builder adds the token as an accessToken query parameter and
                                // percent-encodes its value.
                                Uri.parse(url).buildUpon()
                                    .appendQueryParameter("accessToken", authToken)
                                    .build()
                                    .toString()
                } else {
                    String.format(
                        "https://www.finnairshop.com/%s",
                        languageCode
                    )
                }

            return text
        }
    }
