/*
 * Carries one booking passenger's identity together with their offers and allowances, decodable
 * via kotlinx serialization and passable as a Parcelable.
 */
package com.obdario.data.order.remote.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming the class or its members.
 */
@Keep
@Serializable
@Parcelize
data class MyBookingPassenger(
    val passengerId: String,
    val firstName: String,
    val lastName: String,
    val offers: List<MyBookingOffer>,
    val allowances: List<MyBookingAllowance>
) : Parcelable
