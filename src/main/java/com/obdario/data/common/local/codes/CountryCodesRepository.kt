/*
 * Holds a list of dialling regions for selection by index and tracks which one is currently
 * selected, persisting the choice in shared preferences. On construction it builds the list from
 * libphonenumber. It then takes the starting region from the saved preference, falling back to the
 * SIM country or the device locale, and locates that region in the list. cleanPhoneNumber uses the
 * selected region to turn a locally typed number into international form.
 */
package com.obdario.data.common.local.codes

import android.content.Context
import android.telephony.TelephonyManager
import com.obdario.data.common.local.prefs.SharedPrefsDataLocal
import com.obdario.logger.Log
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale
import org.koin.core.annotation.Factory

@Factory
class CountryCodesRepository(
    private val appContext: Context,
    private val sharedPrefsDataLocal: SharedPrefsDataLocal = SharedPrefsDataLocal.getInstance(),
    val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.createInstance(appContext),
) {
    /**
     * Declaration order matters here: the list and currentRegionCode must exist before
     * currentRegionCodeIndex searches one for the other. A starting region that libphonenumber
     * does not support leaves the index at -1.
     */
    val regionsWithCodes = initRegionsWithCodes()
    private var currentRegionCode = getInitialRegionCode(appContext)
    private var currentRegionCodeIndex: Int = getInitialRegionCodeIndex()
    fun getRegionCode() = currentRegionCode
    fun getRegionCodeIndex() = currentRegionCodeIndex

    fun saveSelectedCountryCode(index: Int) {
        currentRegionCodeIndex = index
        currentRegionCode = regionsWithCodes[currentRegionCodeIndex].first
        sharedPrefsDataLocal.selectedRegionCode = currentRegionCode
    }

    fun cleanPhoneNumber(number: String): String? {
        try {
            // Example: with region FI and input 401234567, the string +358401234567 is parsed and
            // then rebuilt from its country code and national number. A NumberParseException is
            // logged and turned into null.
            val countryCodeAttachedToNumber = "+" + phoneNumberUtil.getCountryCodeForRegion(currentRegionCode) + number
            val phoneNumber = phoneNumberUtil.parse(countryCodeAttachedToNumber, currentRegionCode)
            return "+${phoneNumber.countryCode}${phoneNumber.nationalNumber}"
        } catch (e: NumberParseException) {
            Log.d("NumberParseException was thrown: $e")
            return null
        }
    }

    private fun initRegionsWithCodes(): List<Pair<String, String>> {
        val priorityRegions = listOf("FI", "SE")
        // Priority regions first, everything else alphabetically
        val supportedRegions = phoneNumberUtil.supportedRegions
            .sortedWith { region, other ->
                when {
                    priorityRegions.contains(region) && !priorityRegions.contains(other) -> -1
                    priorityRegions.contains(other) && !priorityRegions.contains(region) -> 1
                    else -> region.compareTo(other)
                }
            }
        return supportedRegions.map { it to phoneNumberUtil.getCountryCodeForRegion(it).toString() }
    }

    private fun getInitialRegionCode(appContext: Context): String {
        return sharedPrefsDataLocal.selectedRegionCode ?: getSystemIsoCode(appContext)
    }

    private fun getInitialRegionCodeIndex(): Int {
        return regionsWithCodes.indexOfFirst { it.first == currentRegionCode }
    }

    private fun getSystemIsoCode(context: Context): String {
        val tm = appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simCountry = tm.simCountryIso.uppercase(Locale.getDefault())
        return simCountry.ifEmpty {
            // The locale fallback is uppercased as well, so the hard default becomes FI and
            // matches the codes in the region list.
            context.resources.configuration.locales[0].country.ifEmpty { "fi" }
        }.uppercase()
    }
}
