/*
 * Saves an order response's locations, each tagged with its map key, plus the responsive image
 * links of each location's picture, and turns stored location rows back into a map of locations by
 * key. Saving writes the location rows first, then the image-link rows linked to the ids those
 * inserts return. Instances are created only through build.
 */
package com.obdario.data.order.local

import androidx.compose.runtime.internal.StabilityInferred
import com.obdario.data.common.local.ObdarioDatabase
import com.obdario.data.order.local.converters.LocationsToDomainConverter
import com.obdario.data.order.local.converters.LocationsToEntityConverter
import com.obdario.data.order.local.dao.LocationDao
import com.obdario.data.order.local.entity.LocationEntityWithAll
import com.obdario.data.order.model.shared.Location
import com.obdario.data.order.remote.model.OrderResponse

@StabilityInferred(parameters = 0)
class OrderLocationsLocal private constructor(
    private val locationDao: LocationDao,
    private val toEntityConverter: LocationsToEntityConverter,
    private val toDomainConverter: LocationsToDomainConverter,
) {

    suspend fun insertLocations(order: OrderResponse) {
        // The entry set is walked twice, by map and then by mapIndexed. Both passes must see the
        // same order so that position i always refers to the same location.
        val locations = order.locations.entries
        val locationEntities = locations.map { (key, shopLocationsResponse) ->
            toEntityConverter.toEntity(shopLocationsResponse, order.id, key)
        }
        val locationIds = locationDao.insertLocations(locationEntities)
        // A location without a picture passes null links to the converter. The lists for each
        // location are flattened into one insert, so with ids [3, 4] the second entry's links get
        // id 4.
        val responsiveImageLinkDataEntities = locations.mapIndexed { index, entry ->
            toEntityConverter.toEntity(entry.value.picture?.responsiveImageLinksData, locationIds[index])
        }.flatten()
        locationDao.insertResponsiveImageLinks(responsiveImageLinkDataEntities)
    }

    /**
     * Hands off to the domain converter, which builds the map keyed by string.
     */
    fun toDomainModel(locations: List<LocationEntityWithAll>): Map<String, Location> =
        toDomainConverter.toDomainModel(locations)

    companion object {
        fun build(db: ObdarioDatabase): OrderLocationsLocal =
            OrderLocationsLocal(
                locationDao = db.locationDao(),
                toEntityConverter = LocationsToEntityConverter(),
                toDomainConverter = LocationsToDomainConverter(),
            )
    }
}
