/*
 * Abstract serializable base type for the entries in ScreenEntity's sections list; it declares no
 * fields of its own.
 */
package com.obdario.base.bdui.data.model

import kotlinx.serialization.Serializable

@Serializable
abstract class SectionEntity
