/*
 * Empty named object; the suppression stops unused-declaration warnings for it.
 */
package com.obdario.base.bdui.data.model

@Suppress("unused")
object ExpandableSectionStates
