/*
 * Holds an order's travel extras as one Room row keyed by order id, with info boxes in maps nested
 * two levels by segment id.
 */
package com.obdario.data.order.local.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.remote.model.TravelExtras

import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@Parcelize
@Entity
data class TravelExtrasEntity(
    @PrimaryKey @ColumnInfo val orderId: String,
    val ancillaries: TravelExtras.Ancillaries,
    val infoBoxes: Map<SegmentId, Map<SegmentId, TravelExtras.InfoBox>>,
) : Parcelable
