/*
 * Holds the discover locations read from a bundled JSON resource when the single instance is first
 * requested. The application context is used for this, so no caller context is needed. After
 * loading, the list is only searched by id.
 */
package com.obdario.service

import com.obdario.ObdarioApplication
import com.obdario.R
import com.obdario.model.discover.DiscoverLocation
import com.obdario.serialization.Json
import com.google.gson.reflect.TypeToken
import java.io.InputStream
import java.io.InputStreamReader

class DiscoverService private constructor() {
    companion object {
        @Volatile
        private var instance: DiscoverService? = null

        fun getInstance(): DiscoverService? {
            if (instance == null) {
                synchronized(DiscoverService::class.java) {
                    if (instance == null)
                        instance = DiscoverService()
                }
            }
            return instance
        }
    }

    /**
     * Assigned during init, so it is always set before `getInstance` returns the service.
     */
    lateinit var discoverLocations: ArrayList<DiscoverLocation>

    init {
        val context = ObdarioApplication.context
        val inputStream = context.resources.openRawResource(R.raw.discover)

        loadDiscoverData(inputStream)
    }

    private fun loadDiscoverData(inputStream: InputStream) {
        // The TypeToken keeps the element type at runtime, so the JSON array becomes a list of
        // `DiscoverLocation` rather than untyped maps.
        val listType = object : TypeToken<ArrayList<DiscoverLocation>>() {}.type
        discoverLocations = Json.fromJson(InputStreamReader(inputStream), listType)
    }

    /**
     * Exact id match, with the first match in file order returned, or null if none.
     */
    fun findDiscoverLocationById(locationId: String): DiscoverLocation? {
        discoverLocations.forEach {
            if (it.id == locationId)
                return it
        }
        return null
    }
}
