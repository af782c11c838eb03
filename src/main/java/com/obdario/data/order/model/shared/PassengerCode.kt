/*
 * Six passenger code constants; @Keep stops code shrinkers from removing or renaming them.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep

@Keep
enum class PassengerCode {
    ADT,
    YTH,
    YCD,
    C15,
    CHD,
    INF,
}
