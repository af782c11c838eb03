/*
 * Callback receiving an integer value when it changes.
 */
package com.obdario.widget

interface ValueChangeListener {
    fun onValueChange(value: Int)
}
