/*
 * Separates errors into user and system categories; @Keep preserves the names.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep

@Keep
enum class ErrorType {
    USER_ERROR,
    SYSTEM_ERROR,
}
