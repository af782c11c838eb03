/*
 * Builds a vertical list of tappable safe-travel guideline rows for one flight, entirely in the
 * constructor. Either a domestic row or an international row is added, never both, followed by a
 * health row when its config is enabled. Each row's link comes from the config's getUrl for the
 * current app language and the flight's two airports. When getUrl returns null, a fixed
 * Configuration URL is used instead. Tapping a row logs a GA screen and opens the link in a
 * browser.
 */
package com.obdario.widget.safetravel

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.obdario.Configuration
import com.obdario.GA
import com.obdario.R
import com.obdario.Util
import com.obdario.databinding.SafeTravelSectionBinding
import com.obdario.extensions.openUrlInBrowser
import com.obdario.model.booking.Flight
import com.obdario.model.safetravel.SafeTravelConfigs
import com.obdario.model.safetravel.getUrl
import com.obdario.service.LanguageService
import com.obdario.widget.IconLabel

@SuppressLint("ViewConstructor") // This view should be added programmatically
class SafeTravelSection(context: Context,
                        configs: SafeTravelConfigs,
                        val flight: Flight) : LinearLayout(context) {
    val binding: SafeTravelSectionBinding = SafeTravelSectionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val language = LanguageService.getCurrentAppLanguage()

        // The domestic row wins only when the flight is domestic and its guideline is enabled.
        // Otherwise the international row is used if enabled, so a domestic flight with the
        // domestic guideline disabled still gets the international row.
        if (flight.isDomesticFlight(context) && configs.domesticGuideLine?.enabled == true) {
            // Domestic safe travel item
            val title = resources.getString(R.string.safe_travel_domestic_title)
            val description = resources.getString(R.string.safe_travel_domestic_desc)
            val link = configs.domesticGuideLine.getUrl(language, flight.departure.airport, flight.arrival.airport)
                    ?: Configuration.safeTravelDomesticUrl(language)

            initGuideline(R.drawable.ic_domestic_flights, title, description, link, DOMESTIC_GUIDELINE_SCREEN)
        } else if (configs.internationalGuideLine?.enabled == true) {
            // International safe travel item
            val title = resources.getString(R.string.safe_travel_international_title)
            val description = resources.getString(R.string.safe_travel_international_desc)
            val link = configs.internationalGuideLine.getUrl(language, flight.departure.airport, flight.arrival.airport, true)
                    ?: Configuration.safeTravelInternationalUrl(language)

            initGuideline(R.drawable.ic_world_map, title, description, link, INTERNATIONAL_GUIDELINE_SCREEN)
        }

        // Checked independently of the branch above, so the health row can be the only row, or
        // there can be no rows at all if all three guidelines are disabled.
        if (configs.healthGuideLine?.enabled == true) {
            // Health safe travel item
            val title = resources.getString(R.string.safe_travel_health_title)
            val description = resources.getString(R.string.safe_travel_health_desc)
            val link = configs.healthGuideLine.getUrl(language, flight.departure.airport, flight.arrival.airport)
                    ?: Configuration.safeTravelHealthMeasuresUrl(language)

            initGuideline(R.drawable.ic_info, title, description, link, HEALTH_GUIDELINE_SCREEN)
        }
    }

    /**
     * Each row spans the wrapper's full width and gets a 16 dp top margin, converted to pixels,
     * which separates it from the row above.
     */
    private fun getViewParams(): LayoutParams {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.setMargins(0, Util.dpToPx(16f), 0, 0)
        return params
    }

    private fun initGuideline(iconId: Int, title: String, description: String, link: String, GA_SCREEN_ID: String) {
        val externalLinkText = context.getString(R.string.external_link)
        val safeTravelItem = IconLabel(context, iconId, R.drawable.ic_external_link, title, description, true)
        // Gives screen readers the title, description and external-link notice together as one
        // announcement for the row.
        safeTravelItem.contentDescription = "$title, $description. $externalLinkText"
        safeTravelItem.setOnClickListener {
            // The screen event is logged before the browser is opened and the app loses focus.
            GA.screen(GA_SCREEN_ID)
            context.openUrlInBrowser(link)
        }
        // Rows are appended in the order initGuideline is called, so the health row always comes
        // after the domestic or international row.
        binding.safeTravelItemWrapper.addView(safeTravelItem, getViewParams())
    }

    /**
     * Screen names passed to GA.screen when the matching row is tapped.
     */
    companion object {
        private const val DOMESTIC_GUIDELINE_SCREEN = "External domestic (Finland) guidelines screen"
        private const val INTERNATIONAL_GUIDELINE_SCREEN = "External international guidelines screen"
        private const val HEALTH_GUIDELINE_SCREEN = "External health guidelines screen"
    }
}
