/*
 * Holds one priced offer item for a passenger, with item-count limits, optional points and
 * translations, as a value that can be serialized and passed through Android parcels.
 */
package com.obdario.data.offers.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import com.obdario.data.order.model.SegmentId
import com.obdario.domain.journey.offers.model.ObdarioAmount
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Contains the details for an offer for a segment or for the whole bound.
 */
@Serializable
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class MobileGetOffersServiceItem(
    val id: String,
    val segmentId: String,
    val passengerId: String,
    val maxNumberItems: Int,
    val minNumberItems: Int,
    val totalPrice: ObdarioAmount,
    val totalPoints: ObdarioAmount? = null,
    val variant: String,
    val isService: Boolean,
    val subCategory: String,
    val translations: OffersTranslations? = null,
    val sellableNumberItems: Int = 0
) : Parcelable {
    /**
     * The single segmentId field is compared with both ids, so an item stored under a bound id
     * matches every segment passed with that boundId.
     */
    fun isForSegmentOrBound(segmentId: SegmentId, boundId: String) =
        this.segmentId == segmentId.segmentId || this.segmentId == boundId
}
