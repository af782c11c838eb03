/*
 * Two states that mark an overlay as either active or inactive.
 */
package com.obdario.ui.common.widgets.scrollview

enum class OverlayStatus {
    ACTIVE, INACTIVE
}
