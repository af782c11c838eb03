/*
 * Field-less divider item, serialized under the name DIVIDER as a singleton.
 */
package com.obdario.base.bdui.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("DIVIDER")
data object DividerEntity : ItemEntity()
