/*
 * Category tag for PhoneNumber.type, which may also stay null.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep

@Keep
enum class PhoneType {
    MOBILE,
    LANDLINE,
    EMERGENCY
}
