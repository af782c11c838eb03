/*
 * Looks up an airport's full name, its coordinates and its nearest city's coordinates by code in a
 * SQLite database bundled as an app asset. The helper is built once per instance, and each lookup
 * opens a readable database, runs one parameterized query, reads the first row, then closes cursor
 * and database. Every lookup returns a new object even when nothing is found: a missing row, a
 * SQLite error or an unavailable helper leaves the name or coordinates unset, and errors are only
 * logged.
 */
package com.obdario.data.airports

import android.content.Context
import android.database.sqlite.SQLiteException
import android.location.Location
import com.obdario.logger.Log
import com.obdario.model.Airport
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper
import org.koin.core.annotation.Factory

@Factory
class AirportsLocal(appContext: Context) {
    /**
     * Null when the database could not be opened at construction; every lookup then skips its
     * query through the safe calls and returns its default object.
     */
    private val airportDbAssetHelper = getAirportInfoDbHelper(appContext)

    @Synchronized
    fun getAirport(code: String): Airport {
        val airport = Airport()
        airport.code = code
        var airportFullName: String?
        try {
            airportDbAssetHelper?.readableDatabase?.also { db ->
                val cursor =
                    db.rawQuery("SELECT fullname FROM airports WHERE code = ?", arrayOf(code))
                // Only the first matching row is read; with no match the name is set to null.
                airportFullName = if (cursor.moveToFirst()) cursor.getString(0) else null
                cursor.close()
                db.close()
                airport.name = airportFullName
            }
        } catch (e: SQLiteException) {
            Log.e("airportFor failed $code", e)
        }
        return airport
    }

    @Synchronized
    fun getAirportLocation(code: String): Location {
        val airportLocation = Location("database")
        try {
            airportDbAssetHelper?.readableDatabase?.also { db ->
                val cursor = db.rawQuery(
                    "SELECT latitude, longitude FROM airports WHERE code = ?",
                    arrayOf(code)
                )
                // With no matching row, latitude and longitude stay at 0.0, so the result looks
                // like a point at 0,0.
                if (cursor.moveToFirst()) {
                    airportLocation.latitude = cursor.getDouble(0)
                    airportLocation.longitude = cursor.getDouble(1)
                }
                cursor.close()
                db.close()
            }
        } catch (e: SQLiteException) {
            Log.e("airportLocation failed $code", e)
        }
        return airportLocation
    }

    @Synchronized
    fun getAirportNearestCityLocation(code: String): Location {
        val airportNearestCityLocation = Location("database")
        try {
            airportDbAssetHelper?.readableDatabase?.also { db ->
                val cursor = db.rawQuery(
                    "SELECT cityLatitude, cityLongitude FROM airports WHERE code = ?",
                    arrayOf(code)
                )
                if (cursor.moveToFirst()) {
                    airportNearestCityLocation.latitude = cursor.getDouble(0)
                    airportNearestCityLocation.longitude = cursor.getDouble(1)
                }
                cursor.close()
                db.close()
            }
        } catch (e: SQLiteException) {
            Log.e("airportNearestCityLocation failed $code", e)
        }
        return airportNearestCityLocation
    }

    private fun getAirportInfoDbHelper(context: Context): SQLiteAssetHelper? {
        return try {
            val sqliteAssetHelper =
                SQLiteAssetHelper(context, AIRPORT_INFO_DATABASE, null, DATABASE_VERSION)
            // With forced upgrade set, raising DATABASE_VERSION makes the helper replace the
            // installed copy with the bundled asset.
            sqliteAssetHelper.setForcedUpgrade()
            // Opening a writable database here makes the asset copy happen now, so a missing or
            // broken asset yields null in this catch rather than failing later.
            sqliteAssetHelper.writableDatabase.close()
            sqliteAssetHelper
        } catch (e: SQLiteException) {
            Log.e("AirportDB init", e)
            null
        }
    }

    companion object {
        private const val DATABASE_VERSION = 2
        private const val AIRPORT_INFO_DATABASE = "airport_info.sqlite3"
    }
}
