/*
 * Abstract base taking four nullable texts: title, value, note and badge.
 */
package com.obdario.base.bdui.ui.model

/**
 * All four are private constructor properties, so subclasses cannot read them.
 */
abstract class BaseBasicItemUiModel(
    private val title: String?,
    private val value: String?,
    private val note: String?,
    private val badge: String?
)
