/*
 * Callback receiving the recLoc value once adding it is confirmed.
 */
package com.obdario.util.extensions

interface AddRecLocPromptListener {
    fun onAddConfirm(recLoc: String)
}
