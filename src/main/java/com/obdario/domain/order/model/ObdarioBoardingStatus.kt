/*
 * Enumerates three boarding states; @Keep stops code shrinking from removing them.
 */
package com.obdario.domain.order.model

import androidx.annotation.Keep

@Keep
enum class ObdarioBoardingStatus {
    NOTBOARDED, BOARDED, UNKNOWN
}
