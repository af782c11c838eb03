/*
 * Carries the order, segment and passenger ids of a check-in cancellation through a Bundle as
 * marshalled parcel bytes stored under one key.
 */
package com.obdario.ui.journey.model

import android.os.Bundle
import android.os.Parcelable
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.SegmentId
import com.obdario.domain.order.model.OrderId
import com.obdario.util.ParcelableUtil
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

@Parcelize
data class CheckInCancelParams(
    val orderId: OrderId,
    val segmentId: SegmentId,
    val travelIds: List<PassengerId>,
) : Parcelable {
    fun putToBundle(bundle: Bundle): Bundle = bundle.also { it.putByteArray(KEY_CANCEL_PARAMS, ParcelableUtil.marshall(this)) }

    companion object {
        private const val KEY_CANCEL_PARAMS = "cancelParams"

        /**
         * Returns null when the key is missing; putToBundle writes into and returns the same
         * bundle, so calls can chain.
         */
        fun fromBundle(bundle: Bundle): CheckInCancelParams? = bundle.getByteArray(KEY_CANCEL_PARAMS)?.let {
            ParcelableUtil.unmarshall(it, parcelableCreator<CheckInCancelParams>())
        }
    }
}
