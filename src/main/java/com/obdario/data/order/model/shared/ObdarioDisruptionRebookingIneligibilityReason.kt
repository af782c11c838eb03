/*
 * Enumerates nine constants with no serializer or extra fields; @Keep stops code shrinking from
 * removing or renaming them.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep

@Keep
enum class ObdarioDisruptionRebookingIneligibilityReason {

    NOT_ELIGIBLE_EMAIL_MISSING,
    AMADEUS_REASON,
    AURINKOMATKAT_TICKETS,
    COMMERCIAL_COOPERATION_TICKETS,
    ID_TICKETS,
    LEISURE_AND_STAFF,
    NOT_ELIGIBLE,
    NOT_ELIGIBLE_SSR,
    ONE_UPGRADE,

}
