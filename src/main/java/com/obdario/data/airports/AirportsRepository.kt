/*
 * Gives callers one entry point for airport data. Name and coordinate lookups go straight to
 * AirportsLocal, while transfer information comes from a JSON raw resource parsed into a list that
 * this instance holds. loadAirportTerminalInfo must run before getTransferInfoForAirport, which
 * otherwise throws IllegalStateException.
 */
package com.obdario.data.airports

import android.content.Context
import android.location.Location
import com.obdario.R
import com.obdario.data.common.utils.serialization.gson.GJson
import com.obdario.model.Airport
import com.obdario.model.AirportTransferInfo
import com.obdario.model.AirportTransferInfoCollection
import java.io.InputStream
import java.io.InputStreamReader
import org.koin.core.annotation.Factory

@Factory
class AirportsRepository(private val context: Context, private val airportsLocal: AirportsLocal) {

    @Volatile
    private var airportTransferInfoList: ArrayList<AirportTransferInfo>? = null

    fun getAirport(code: String): Airport = airportsLocal.getAirport(code)

    fun getAirportLocation(code: String): Location = airportsLocal.getAirportLocation(code)

    fun getAirportNearestCityLocation(code: String): Location = airportsLocal.getAirportNearestCityLocation(code)

    fun getTransferInfoForAirport(code: String): AirportTransferInfo? {
        if (airportTransferInfoList == null) {
            throw IllegalStateException("airportTransferInfoList is Null, call loadAirportTerminalInfo first")
        }

        // Linear scan that ignores case, so "abc" matches an entry coded "ABC"; the first match
        // wins, and no match returns null.
        for (info in airportTransferInfoList!!) {
            if (info.code.equals(code, ignoreCase = true)) {
                return info
            }
        }
        return null
    }

    fun loadAirportTerminalInfo() {
        // Once the list is loaded, later calls keep the cached list and skip parsing.
        if (airportTransferInfoList != null) {
            return
        }
        val stream: InputStream = context.resources.openRawResource(R.raw.airports)

        val airportTransferInfoCollection = GJson.fromJson(
                InputStreamReader(stream),
                AirportTransferInfoCollection::class.java
        ) as AirportTransferInfoCollection
        stream.close()
        // add the airports to data model
        airportTransferInfoList = airportTransferInfoCollection.airports
    }
}
