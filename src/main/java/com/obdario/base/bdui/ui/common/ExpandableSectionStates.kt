/*
 * Declares an empty singleton object with no state or members.
 */
package com.obdario.base.bdui.ui.common

object ExpandableSectionStates
