/*
 * Declares Room operations that save location entities, returning a list of Long values, and their
 * responsive image links.
 */
package com.obdario.data.order.local.dao

import androidx.room.Dao

import com.obdario.data.order.local.entity.LocationEntity
import com.obdario.data.order.local.entity.ResponsiveImageLinkEntity

@Dao
interface LocationDao {

    suspend fun insertLocations(locations: List<LocationEntity>): List<Long>

    suspend fun insertResponsiveImageLinks(responsiveImageLinks: List<ResponsiveImageLinkEntity>)
}
