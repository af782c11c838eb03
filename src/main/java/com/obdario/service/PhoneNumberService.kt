/*
 * Keeps the country-picker state and checks phone numbers with libphonenumber. On first access it
 * fills a sorted list of region codes and an index-aligned display list. It then picks a default
 * region from the network country, or from the locale country when that is empty.
 * updateCountryCode switches the region by list position. isPhoneNumberValid prefixes that
 * region's calling code, parses the number, and leaves the resulting number in shared state for
 * getFullNumber. So getFullNumber only reflects the most recent validation call.
 */
package com.obdario.service

import android.content.Context
import android.telephony.TelephonyManager
import com.obdario.ObdarioApplication
import com.obdario.Util
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

object PhoneNumberService {
    /**
     * Entries look like "DE +49" and share indexes with countryISOCodes, so a picker position maps
     * straight to a region.
     */
    val countryNameList = arrayListOf<String>()
    private val countryISOCodes = arrayListOf<String>()
    private val tm = ObdarioApplication.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    private var currentCountryCodeValue: String = ""
    private var fullNumber = ""

    var selectedIndex = 0
        private set

    //Default value is set to the GSM countryCode
    init {
        val supportedRegionsUnsorted = PhoneNumberUtil.getInstance().supportedRegions

        val supportedRegions: List<String> = supportedRegionsUnsorted.sorted()

        countryISOCodes.addAll(supportedRegions)
        currentCountryCodeValue = tm.networkCountryIso.uppercase()

        if (currentCountryCodeValue.isEmpty()){
            // The locale country can also be empty or unsupported.
            currentCountryCodeValue = Locale.getDefault().country
        }

        countryISOCodes.forEach { isoCountryCode ->
            countryNameList.add(
                "$isoCountryCode +${
                    PhoneNumberUtil.getInstance().getCountryCodeForRegion(isoCountryCode)
                }"
            )
        }

        // This is -1 when the default region is not among the supported regions.
        selectedIndex = countryISOCodes.indexOf(currentCountryCodeValue)
    }

    fun getFullNumber(): String {
        return fullNumber
    }

    fun isPhoneNumberValid(number: String): Boolean {
        return try {
            // For region DE and input "1512345678" this gives "+491512345678"; it is stored before
            // validation, so after a failed check getFullNumber returns this raw string.
            fullNumber =
                "+${PhoneNumberUtil.getInstance().getCountryCodeForRegion(currentCountryCodeValue)}$number"

            val numberToValidate =
                PhoneNumberUtil.getInstance().parse(fullNumber, currentCountryCodeValue)

            Util.Log.d(
                currentCountryCodeValue + " " + fullNumber + " is valid " + PhoneNumberUtil.getInstance()
                    .isValidNumber(numberToValidate)
            )

            if (PhoneNumberUtil.getInstance().isValidNumber(numberToValidate)) {
                // Rebuilt from the parsed parts, which drops spaces and other formatting;
                // nationalNumber is numeric, so leading zeros are not kept.
                fullNumber = "+${numberToValidate.countryCode}${numberToValidate.nationalNumber}"
                true
            } else {
                false
            }
        } catch (e: NumberParseException) {
            Util.Log.d("NumberParseException was thrown: $e")
            false
        }
    }

    fun updateCountryCode(index: Int) {
        selectedIndex = index
        // index must be a valid position in countryNameList.
        currentCountryCodeValue = countryISOCodes[index]
    }
}
