/*
 * Serializable abstract base that the link and markdown item entities extend.
 */
package com.obdario.base.bdui.data.model

import kotlinx.serialization.Serializable

@Serializable
abstract class ItemEntity
