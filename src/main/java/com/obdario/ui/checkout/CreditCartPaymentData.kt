/*
 * Holds a checkout request payload and the success feedback title and description, which are
 * returned as a pair.
 */
package com.obdario.ui.checkout

import org.json.JSONObject

data class CreditCartPaymentData(val requestPayload: JSONObject,
                                 private val successFeedbackTitle: String,
                                 private val successFeedbackDescription: String) {
    fun getFeedbackTexts() = Pair(successFeedbackTitle, successFeedbackDescription)
}
