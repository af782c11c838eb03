/*
 * Enum with a single constant, OBDARIO, and no other values.
 */
package com.obdario.model

enum class Source {
    OBDARIO
}
