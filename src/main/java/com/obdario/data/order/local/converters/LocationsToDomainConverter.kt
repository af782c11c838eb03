/*
 * Rebuilds `Location` models, keyed by `locationKey`, from stored location rows together with
 * their responsive image links.
 */
package com.obdario.data.order.local.converters

import com.obdario.data.order.local.entity.LocationEntityWithAll
import com.obdario.data.order.model.Picture
import com.obdario.data.order.model.shared.Location

internal class LocationsToDomainConverter {

  /**
   * `associate` keeps only the last row when two rows share a `locationKey`.
   */
  fun toDomainModel(items: List<LocationEntityWithAll>): Map<String, Location> = items
    .associate {
      it.location.locationKey to Location(
        cityCode = it.location.cityCode,
        cityName = it.location.cityName,
        countryCode = it.location.countryCode,
        name = it.location.name,
        picture = it.location.pictureAlt?.let { pictureAlt ->
          Picture(
            alt = pictureAlt,
            responsiveImageLinksData = it.responsiveImageLinks.groupBy { it.ratio }.mapValues { entry ->
              entry.value.associate { it.size to it.url }
            },
          )
        },
        type = it.location.type,
      )
    }
}
