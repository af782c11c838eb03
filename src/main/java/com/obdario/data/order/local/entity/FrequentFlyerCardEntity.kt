/*
 * Room table of frequent flyer cards, each tied to a passenger through passengerId and given a
 * required index.
 */
package com.obdario.data.order.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FrequentFlyerCardEntity(
    @PrimaryKey(autoGenerate = true) val rowId: Long = 0,
    val index: Int,
    val passengerId: Long,
    val cardNumber: String,
    val companyCode: String,
    val id: String? = null,
    val tierLevel: String? = null,
)
