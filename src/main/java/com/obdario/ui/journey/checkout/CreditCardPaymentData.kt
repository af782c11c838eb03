/*
 * Bundles a checkout request payload with the success feedback title and description and the
 * checkout service name, as a Parcelable so it can be passed between Android screens.
 */
package com.obdario.ui.journey.checkout

import android.os.Parcelable
import androidx.annotation.Keep
import com.obdario.data.checkout.model.BaseCheckoutPayload
import com.obdario.data.checkout.model.CheckoutServiceName
import com.obdario.ktx.ui.resources.StringResource
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CreditCardPaymentData (
    val requestPayload: BaseCheckoutPayload,
    val successFeedbackTitle: StringResource,
    val successFeedbackDescription: StringResource,
    val serviceName: CheckoutServiceName,
) : Parcelable
