/*
 * Keeps one booking per order, with its title and list of bounds, both as a Room row and as a
 * Parcelable.
 */
package com.obdario.data.order.local.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdario.data.order.remote.model.MyBookingBound
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Keep
@Entity
@Parcelize
data class MyBookingEntity(
    @PrimaryKey
    @ColumnInfo
    val orderId: String,
    val title: String,
    val bounds: List<MyBookingBound>,
) : Parcelable
