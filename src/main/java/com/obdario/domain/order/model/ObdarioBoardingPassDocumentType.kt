/*
 * Lists the four formats a boarding pass document may take.
 */
package com.obdario.domain.order.model

import androidx.annotation.Keep

@Keep
enum class ObdarioBoardingPassDocumentType {
    PDF,
    APPLE_WALLET,
    GOOGLE_WALLET,
    RAW_DATA
}
