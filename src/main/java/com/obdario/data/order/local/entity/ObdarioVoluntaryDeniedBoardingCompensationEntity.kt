/*
 * Holds a points payment, a gift card and a monetary amount together; all three are required.
 */
package com.obdario.data.order.local.entity

import com.obdario.data.order.model.Amount
import com.obdario.data.order.model.AppliedGiftCard
import com.obdario.data.order.model.PointPayment

data class ObdarioVoluntaryDeniedBoardingCompensationEntity(
    val avios: PointPayment,
    val giftCard: AppliedGiftCard,
    val monetary: Amount
)
