/*
 * Lists status code values, OK beside error outcomes; @Keep keeps the names intact through
 * shrinking.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep

@Keep
enum class StatusCode {
    OK,
    NO_FLIGHTS_FOUND,
    INVALID_INPUT,
    OTHER_ERROR,
    NO_FLIGHTS_LEFT_FOR_TODAY,
    ENDPOINT_NOT_SUPPORTED,
    CART_FALLBACK_ERROR,
    OFFICE_ID_NOT_ALLOWED,
    MISSING_SERVICE_CATALOG
}
