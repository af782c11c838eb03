/*
 * Declares a Kotlin singleton object that has no members and holds no state.
 */
package com.obdario.data.network

object ObdarioHeaders
