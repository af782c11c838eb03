/*
 * Shows the summer destinations screen, switching the top bar emblem to the white one and opening
 * a configured web page from its button. The URL follows the app language, and the Finnish link is
 * used only when it is set.
 */
package com.obdario.widget.discover

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.obdario.GA
import com.obdario.R
import com.obdario.databinding.DiscoverSummerViewBinding
import com.obdario.extensions.openUrlInBrowser
import com.obdario.model.discover.SummerDestinationRemoteConfig
import com.obdario.service.LanguageService
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.widget.onClick

@SuppressLint("ViewConstructor")
class DiscoverSummerView(
    context: Context,
    val config: SummerDestinationRemoteConfig,
    topBar: TopBar,
) : LinearLayout(context) {

    companion object {
        private const val LANG_FI = "fi"
    }

    /**
     * Runs during construction, so the emblem changes as soon as the view is created.
     */
    val binding = DiscoverSummerViewBinding.inflate(LayoutInflater.from(context), this, true).apply {

        topBar.changeEmblem(R.drawable.ic_obdario_emblem_white)

        // When no URL is found nothing happens, and the screen view is logged only when a page
        // opens.
        onClick(buttonSummerDestinations) {
            // Always open website in current app language
            getUrl(LanguageService.getCurrentAppLanguage())?.run { GA.screen("External summer destinations screen"); context.openUrlInBrowser(this) }
        }
    }

    private fun getUrl(currentAppLanguage: String?): String? =
        when (currentAppLanguage) {
            // For example, "fi" with an empty fi link falls back to default, and null or any other
            // language also gets default.
            LANG_FI -> config.url.fi.takeIf { !it.isNullOrEmpty() } ?: config.url.default
            else -> config.url.default
        }
}
