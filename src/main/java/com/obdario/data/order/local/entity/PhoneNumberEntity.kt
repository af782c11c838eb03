/*
 * Room table row for one passenger phone number, linked by passenger_id with an index; only number
 * is mandatory.
 */
package com.obdario.data.order.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdario.data.order.model.shared.PhoneType

/**
 * A rowId of 0 means the row is unsaved; Room generates the key when the row is inserted.
 */
@Entity
data class PhoneNumberEntity(
    @PrimaryKey(autoGenerate = true)
    val rowId: Long = 0,
    @ColumnInfo(name = "index")
    val index: Int,
    @ColumnInfo(name = "passenger_id")
    val passengerId: Long,
    @ColumnInfo(name = "country_code")
    val countryCode: String? = null,
    @ColumnInfo(name = "country_prefix")
    val countryPrefix: String? = null,
    @ColumnInfo(name = "number")
    val number: String,
    @ColumnInfo(name = "type")
    val type: PhoneType? = null,
)
