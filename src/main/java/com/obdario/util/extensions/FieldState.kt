/*
 * Visual states that changeFieldState turns into background tint colours for input fields.
 */
package com.obdario.util.extensions

enum class FieldState {
    SELECTED,
    UNSELECTED,
    ERROR
}
