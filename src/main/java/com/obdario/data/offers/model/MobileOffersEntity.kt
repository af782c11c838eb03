/*
 * Stores one order's offers as a Room row keyed by orderId, parcelable between Android components,
 * and compares snapshots while ignoring lastUpdate.
 */
package com.obdario.data.offers.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * lastUpdate defaults to 0 when not given, and every offer section is nullable, so any of them may
 * be absent from a row.
 */
@SuppressLint("ParcelCreator")
@Entity
@Keep
@Parcelize
data class MobileOffersEntity(
    @PrimaryKey @ColumnInfo val orderId: String,
    val lastUpdate: Long = 0,
    val categories: List<MobileGetOffersCategory>?,
    val oneUpgradeOffer: OneUpgradeOffer?,
    val paxLevelQuotas: List<PaxLevelQuota>?,
    val ancillaryOffersDisplayItems: List<AncillaryOffersDisplayItem>?,
    val extraSections: List<ExtraSections>?
) : Parcelable {
    /**
     * Checks every field except lastUpdate, whereas the data-class equals also compares it, so two
     * snapshots that differ only in timestamp count as equal here.
     */
    fun areEqualExcludingLastUpdateTimestamp(other: MobileOffersEntity): Boolean {
        return (this.orderId == other.orderId
                && this.categories == other.categories
                && this.oneUpgradeOffer == other.oneUpgradeOffer
                && this.paxLevelQuotas == other.paxLevelQuotas
                && this.ancillaryOffersDisplayItems == other.ancillaryOffersDisplayItems
                && this.extraSections == other.extraSections)
    }
}
