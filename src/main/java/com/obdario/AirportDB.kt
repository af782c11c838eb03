/*
 * Looks up airport data by code in a SQLite database that ships as an app asset. The constructor
 * sets up the helper once. Each lookup then opens the database, runs one parameterised query,
 * reads only the first row, and closes both the cursor and the database. Every lookup is
 * synchronized on the instance. If construction fails, the helper stays null and each lookup
 * returns its untouched default.
 */
package com.obdario

import android.content.Context
import android.database.sqlite.SQLiteException
import android.location.Location
import com.obdario.Util.Log
import com.obdario.model.Airport
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper

class AirportDB(context: Context) {
    private val airportDbAssetHelper: SQLiteAssetHelper?

    init {
        var ah: SQLiteAssetHelper? = null
        try {
            // Version 2 is compared with the installed copy. setForcedUpgrade makes a higher
            // version replace the file from assets instead of running upgrade steps, and opening
            // and closing the writable database here triggers that copy up front.
            ah = SQLiteAssetHelper(context, "airport_info.sqlite3", null, 2)
            ah?.apply {
                setForcedUpgrade()
                writableDatabase.close()
            }
        } catch (ex: SQLiteException) {
            Log.e("AirportDB init", ex)
        }

        // Null when construction threw, so each lookup's ?.let skips the query entirely.
        airportDbAssetHelper = ah
    }

    @Synchronized
    fun airportFor(code: String): Airport {
        // The result always carries the code. The name is null when no row matches, and stays
        // unset if the helper is missing or the query throws.
        val airport = Airport()
        airport.code = code

        try {
            airportDbAssetHelper?.let { helper ->
                helper.readableDatabase?.let { db ->
                    val query = "SELECT fullname FROM airports WHERE code = ?"
                    db.rawQuery(query, arrayOf(code)).apply {
                        if (moveToFirst()) {
                            airport.name = getString(0)
                        } else {
                            airport.name = null
                        }
                        close()
                    }
                    // The database is closed after each query, so the next call reopens it; the
                    // @Synchronized lock keeps calls on this instance from closing it under one
                    // another.
                    db.close()
                }
            }
        } catch (ex: SQLiteException) {

            Log.e("airportFor failed $code", ex)

        }

        return airport
    }

    @Synchronized
    fun isAirportInCountry(code: String, country: String): Boolean {
        var airport: Airport? = null
        try {
            airportDbAssetHelper?.let { helper ->
                helper.readableDatabase?.let { db ->
                    val query = "SELECT fullname FROM airports WHERE code = ? AND country = ?"
                    db.rawQuery(query, arrayOf(code, country)).apply {
                        if (moveToFirst()) {
                            val name = getString(0)

                            airport = Airport(name, code)
                        }
                        close()
                    }
                    db.close()
                }
            }
        } catch (ex: SQLiteException) {

            Log.e("airportFor failed $code", ex)

        }

        // False when no row matches both code and country, when the helper is missing or the query
        // throws, or when isValidAirport rejects the built Airport.
        return airport?.isValidAirport() ?: false
    }

    @Synchronized
    fun airportLocation(code: String): Location {
        // With no matching row or on failure, the Location keeps its defaults of latitude 0.0 and
        // longitude 0.0.
        val location = Location("database")
        try {
            airportDbAssetHelper?.let { helper ->
                helper.readableDatabase?.let { db ->
                    val query = "SELECT latitude, longitude FROM airports WHERE code = ?"
                    db.rawQuery(query, arrayOf(code)).apply {
                        if (moveToFirst()) {
                            location.latitude = getDouble(0)
                            location.longitude = getDouble(1)
                        }
                        close()
                    }
                    db.close()
                }
            }
        } catch (ex: SQLiteException) {

            Log.e("airportLocation failed $code", ex)

        }

        return location
    }

    @Synchronized
    fun airportNearestCityLocation(code: String): Location {
        // Same lookup as airportLocation, but it reads the city coordinate columns, with the same
        // 0.0 fallback.
        val location = Location("database")
        try {
            airportDbAssetHelper?.let { helper ->
                helper.readableDatabase?.let { db ->
                    val query = "SELECT cityLatitude, cityLongitude FROM airports WHERE code = ?"
                    db.rawQuery(query, arrayOf(code)).apply {
                        if (moveToFirst()) {
                            location.latitude = getDouble(0)
                            location.longitude = getDouble(1)
                        }
                        close()
                    }
                    db.close()
                }
            }
        } catch (ex: SQLiteException) {

            Log.e("airportNearestCityLocation failed $code", ex)

        }

        return location
    }

    @Synchronized
    fun destinationString(code: String): String {
        // Returned unchanged on no match, on failure or without a helper.
        var destination = ""
        try {
            airportDbAssetHelper?.let { helper ->
                helper.readableDatabase?.let { db ->
                    val query = "SELECT name FROM airports WHERE code = ?"
                    db.rawQuery(query, arrayOf(code)).apply {
                        if (moveToFirst()) {
                            destination = getString(0)
                        }
                        close()
                    }
                    db.close()
                }
            }
        } catch (ex: SQLiteException) {

            Log.e("destinationString failed $code", ex)

        }

        return destination
    }

    companion object
}
