/*
 * Splits a `Location` into a location row and separate image-link rows, which are joined by
 * `locationId`.
 */
package com.obdario.data.order.local.converters

import com.obdario.data.order.local.entity.LocationEntity
import com.obdario.data.order.local.entity.ResponsiveImageLinkEntity
import com.obdario.data.order.model.shared.Location
import com.obdario.domain.order.model.OrderId

internal class LocationsToEntityConverter {

  /**
   * Flattens the ratio → size → URL map into one row per URL. For example, {r1: {s: u1, m: u2}}
   * gives two rows, both with ratio r1. A null map gives an empty list.
   */
  internal fun toEntity(
    locationsImageUrls: Map<String, Map<String, String>>?,
    locationId: Long,
  ): List<ResponsiveImageLinkEntity> = locationsImageUrls
    ?.flatMap { (ratio, sizeUrlMap) ->
      sizeUrlMap.map { (size, url) ->
        ResponsiveImageLinkEntity(
          locationId = locationId,
          ratio = ratio,
          size = size,
          url = url,
        )
      }
    }.orEmpty()

  /**
   * Only the picture's alt text is stored here; the image links must be written through the
   * overload above using the location row's id.
   */
  internal fun toEntity(
    item: Location,
    orderId: OrderId,
    locationKey: String,
  ): LocationEntity = LocationEntity(
    orderId = orderId.value,
    locationKey = locationKey,
    cityCode = item.cityCode,
    cityName = item.cityName,
    countryCode = item.countryCode,
    name = item.name,
    type = item.type,
    pictureAlt = item.picture?.alt,
  )
}
