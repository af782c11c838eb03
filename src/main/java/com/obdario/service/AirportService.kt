/*
 * Answers airport questions for the app. Lookups by code, such as airport details, locations,
 * country checks and destination text, are passed straight to `AirportDB`. Transfer information is
 * read from a bundled JSON resource into memory when the single instance is built, and
 * `reloadAirportTerminalInfo` can read it again later. That in-memory list is the only data this
 * class searches itself.
 */
package com.obdario.service

import android.content.Context
import android.location.Location
import com.obdario.AirportDB
import com.obdario.R
import com.obdario.model.Airport
import com.obdario.model.AirportTransferInfo
import com.obdario.model.AirportTransferInfoCollection
import com.obdario.serialization.Json
import java.io.InputStream
import java.io.InputStreamReader

class AirportService private constructor(context: Context) {
    private val airportDB: AirportDB = AirportDB(context)
    /**
     * Set by the init block before any public method can run, and replaced whole by each reload.
     */
    private var airportTransferInfoList: ArrayList<AirportTransferInfo>? = null

    companion object {
        @Volatile
        private var instance: AirportService? = null

        /**
         * The context is used only on the first call, which builds the service, and later calls
         * ignore their argument.
         */
        fun getInstance(ctx: Context): AirportService {
            if (instance == null) {
                synchronized(AirportService::class.java) {
                    if (instance == null)
                        instance = AirportService(ctx)
                }
            }
            return instance!!
        }
    }

    init {
        val inputStream = context.resources.openRawResource(R.raw.airports)
        loadAirportTerminalInfo(inputStream)
    }

    private fun loadAirportTerminalInfo(inputStream: InputStream) {
        val fromJson = Json.fromJson(InputStreamReader(inputStream), AirportTransferInfoCollection::class.java)
        // Keeps the collection's first component as the list of transfer info.
        airportTransferInfoList = fromJson.component1()
    }

    fun reloadAirportTerminalInfo(ctx: Context) {
        val inputStream = ctx.resources.openRawResource(R.raw.airports)
        loadAirportTerminalInfo(inputStream)
    }

    fun airportFor(code: String): Airport? = airportDB.airportFor(code)

    fun airportLocation(code: String): Location? = airportDB.airportLocation(code)

    fun airportNearestCityLocation(code: String): Location? = airportDB.airportNearestCityLocation(code)

    /**
     * Matches codes without regard to case and returns the first entry found, or null when no
     * entry has that code.
     */
    fun transferInfoForAirport(code: String): AirportTransferInfo? =
        airportTransferInfoList!!.firstOrNull { it.code.equals(code, true) }

    fun isAirportInCountry(code: String, country: String) = airportDB.isAirportInCountry(code, country)

    fun airportDestination(code: String) = airportDB.destinationString(code)
}
