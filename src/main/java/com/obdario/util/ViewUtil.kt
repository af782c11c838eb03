/*
 * Finds a view by id as type T; a missing id throws.
 */
package com.obdario.util

import android.view.View

fun <T : View> View.findById(id: Int): T {
    return findViewById<T>(id)!!
}
