/*
 * Minimum and maximum Android version bounds, read from a prompt's local settings.
 */
package com.obdario.ui.prompt.model

data class VersionRange(val minVersion : Int, val maxVersion : Int)
