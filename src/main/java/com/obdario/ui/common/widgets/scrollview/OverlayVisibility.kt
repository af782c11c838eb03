/*
 * Two states saying whether an overlay is visible or invisible.
 */
package com.obdario.ui.common.widgets.scrollview

enum class OverlayVisibility {
    VISIBLE, INVISIBLE
}
