/*
 * Turns the meals a user selected into the card-payment data that checkout takes.
 * buildCreditCardPaymentData gets the service request from getMealOffersPayload and pairs it with
 * fixed success title and message resources and the ANCILLARY service name. The request holds one
 * category item per selected offer, each naming that offer's segment and passenger with a single
 * meal of its variant.
 */
package com.obdario.ui.journey.meals

import com.obdario.R
import com.obdario.data.checkout.model.CheckoutServiceName
import com.obdario.data.checkout.model.ManageServicesRequest
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.data.offers.model.MobileGetOffersServiceItem
import com.obdario.data.order.model.PassengerId
import com.obdario.domain.order.model.OrderId
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.model.offers.ObdarioServiceSelectionItem
import com.obdario.model.offers.MobileCategoryItem
import com.obdario.ui.journey.checkout.CreditCardPaymentData

object MealsMapper {

    fun buildCreditCardPaymentData(
        selectedMealOffers: Set<MobileGetOffersServiceItem>,
        orderId: OrderId
    ): CreditCardPaymentData {
        val payload = getMealOffersPayload(selectedMealOffers, orderId)
        // Success texts are string resource references, not resolved strings, so they are looked
        // up only when checkout displays them.
        val successTitle = AndroidStringResource(R.string.purchase_success_title)
        val successMessage = AndroidStringResource(R.string.meals_purchase_completed_text)

        return CreditCardPaymentData(
            requestPayload = payload,
            successFeedbackTitle = successTitle,
            successFeedbackDescription = successMessage,
            serviceName = CheckoutServiceName.ANCILLARY
        )
    }

    /**
     * @param [mealOffers] - item from getMobileOffers Response
     */
    private fun getMealOffersPayload(
        mealOffers: Set<MobileGetOffersServiceItem>,
        orderId: OrderId
    ): ManageServicesRequest {
        // Read on each call, so the request carries the language in effect when payment starts.
        val languageCodeAndCountry = LanguageRepository.getLanguageCodeAndCountry()
        val mobileCategoryItem = mutableListOf<MobileCategoryItem>()

        // Each offer becomes its own category entry with quantity 1, so two meals for one
        // passenger on one segment give two entries, not one entry with quantity 2; offers the Set
        // treats as equal appear once, and an empty set gives an empty list.
        mealOffers.forEach { meal: MobileGetOffersServiceItem ->
            mobileCategoryItem.add(
                MobileCategoryItem(
                    category = "meal",
                    segmentId = meal.segmentId,
                    serviceSelectionItems = listOf(
                        ObdarioServiceSelectionItem(
                            type = "meal",
                            passengerId = PassengerId(meal.passengerId),
                            quantity = 1,
                            variant = meal.variant
                        )
                    )
                )
            )
        }

        return ManageServicesRequest(
            hash = "",
            orderId = orderId,
            languageCodeAndCountry = languageCodeAndCountry,
            mobileCategoryItems = mobileCategoryItem
        )
    }
}
