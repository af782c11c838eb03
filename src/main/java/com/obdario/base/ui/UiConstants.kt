/*
 * Declares an empty singleton object that has no members.
 */
package com.obdario.base.ui

object UiConstants
