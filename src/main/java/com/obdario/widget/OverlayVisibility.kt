/*
 * Two-state flag, VISIBLE or INVISIBLE, with no data of its own.
 */
package com.obdario.widget

enum class OverlayVisibility {
    VISIBLE, INVISIBLE
}
