/*
 * Room row for a frequent-flyer card on a boarding pass, with card number, company code and
 * optional tier details.
 */
package com.obdario.data.order.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * boardingPassId stores the parent BoardingPassEntity rowId and is indexed for the relation
 * lookup.
 */
@Entity
data class BoardingPassFrequentFlyerCardEntity (
    @PrimaryKey(autoGenerate = true)
    val rowId: Long = 0,
    @ColumnInfo(index = true)
    val boardingPassId: Long = 0,
    val index: Int,
    val cardNumber: String,
    val companyCode: String,
    val id: String? = null,
    val tierLevel: String? = null,
    val tierLevelName: String? = null,
    val allianceTierLevelName: String? = null,
)
