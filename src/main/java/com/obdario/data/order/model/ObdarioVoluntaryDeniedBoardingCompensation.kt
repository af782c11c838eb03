/*
 * Bundles a point payment, a gift card and a monetary amount into one serializable value.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding requires all three keys.
 */
@Keep
@Serializable
data class ObdarioVoluntaryDeniedBoardingCompensation(val avios: PointPayment,
                                                      val giftCard: AppliedGiftCard,
                                                      val monetary: Amount)
