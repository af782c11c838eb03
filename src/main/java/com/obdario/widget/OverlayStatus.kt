/*
 * Two-state flag, ACTIVE or INACTIVE, with no data of its own.
 */
package com.obdario.widget

enum class OverlayStatus {
    ACTIVE, INACTIVE
}
