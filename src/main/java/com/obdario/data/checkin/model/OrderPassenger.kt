package com.obdario.data.checkin.model

import androidx.annotation.Keep
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.shared.FrequentFlyerCard
import com.obdario.data.order.model.shared.PhoneNumber
import kotlinx.serialization.Serializable

/** A passenger's editable details, as the passenger edit request sends them. */
@Keep
@Serializable
data class OrderPassenger(
    val id: PassengerId,
    val passengerTypeCode: String,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phoneNumbers: List<PhoneNumber>?,
    val frequentFlyerCards: List<FrequentFlyerCard>?,
)
