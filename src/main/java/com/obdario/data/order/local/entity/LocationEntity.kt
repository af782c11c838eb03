/*
 * Room table of locations attached to an order, each with city, country and type, plus optional
 * display text.
 */
package com.obdario.data.order.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdario.data.order.model.shared.LocationType

/**
 * With rowId left at 0, Room assigns a new key on insert. Image rows point at this rowId through
 * their imageLinkId.
 */
@Entity
data class LocationEntity(
    @PrimaryKey(autoGenerate = true) val rowId: Long = 0,
    val orderId: String,
    val locationKey: String,
    val cityCode: String,
    val cityName: String? = null,
    val countryCode: String,
    val name: String? = null,
    val type: LocationType,
    val pictureAlt: String? = null,
)
