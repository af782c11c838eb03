/*
 * Three lowercase message kinds; @Keep stops code shrinkers from removing or renaming them.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep

@Keep enum class MessageType {
    error,
    warning,
    info
}
