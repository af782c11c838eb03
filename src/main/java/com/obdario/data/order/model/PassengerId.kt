/*
 * Wraps a passenger identifier string so it can be parcelled, serialized as a plain string and
 * sorted.
 */
package com.obdario.data.order.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable(with = PassengerIdSerializer::class)
@Parcelize
@JvmInline
value class PassengerId(
    val passengerId: String
) : Parcelable, Comparable<PassengerId> {
    /**
     * Ordering is plain lexicographic String comparison, so "10" sorts before "9".
     */
    override fun compareTo(other: PassengerId): Int {
        return passengerId.compareTo(other.passengerId)
    }
}
