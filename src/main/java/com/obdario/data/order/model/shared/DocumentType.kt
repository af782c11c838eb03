/*
 * Two document kinds; @Keep stops code shrinking from removing or renaming them.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep

@Keep
enum class DocumentType {
    ETICKET,
    SERVICES,
}
