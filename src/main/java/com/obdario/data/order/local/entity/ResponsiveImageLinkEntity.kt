/*
 * Room table row storing one URL with its ratio and size strings, linked by location_id; the id
 * key is generated on insert.
 */
package com.obdario.data.order.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ResponsiveImageLinkEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "location_id")
    val locationId: Long,
    @ColumnInfo(name = "ratio")
    val ratio: String,
    @ColumnInfo(name = "size")
    val size: String,
    @ColumnInfo(name = "url")
    val url: String
)
