/*
 * Lists the three states a pre-order meal offer can be in.
 */
package com.obdario.domain.journey.preordermeal.model

enum class MealOfferStatus {
    NOT_AVAILABLE, AVAILABLE, PURCHASED
}
