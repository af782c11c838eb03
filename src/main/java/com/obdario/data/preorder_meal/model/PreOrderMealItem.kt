/*
 * Room entity, also Parcelable, caching one flight's meal CMS content by flightUniqueId.
 */
package com.obdario.data.preorder_meal.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * ttl is an absolute expiry compared with a caller's now; content goes into one converted column.
 */
@SuppressLint("ParcelCreator")
@Parcelize
@Keep
@Entity(tableName = "flight_meal_cms")
data class PreOrderMealItem(
    @PrimaryKey val flightUniqueId: String,
    val recLoc: String,
    val ttl: Long,
    val hash : String,
    val content: List<MobileMealCMSItem>
): Parcelable
