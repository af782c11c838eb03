/*
 * Defines a profile item with a nullable title and value as a serializable ItemEntity subtype.
 */
package com.obdario.data.account.model

import com.obdario.base.bdui.data.model.ItemEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("PROFILE_BASIC_ITEM")
data class ProfileBasicItemEntity constructor(
        val title: String?,
        val value: String?
) : ItemEntity()
