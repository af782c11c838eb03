/*
 * Callback contract with one method, onExpandView, taking no arguments and returning nothing.
 */
package com.obdario.profileui

interface ExpandViewInterface {
    fun onExpandView()
}
