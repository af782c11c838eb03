/*
 * A serializable section subtype with a title, initial state, expand icon URL, total and items.
 * Its hand-written equality, hashing and string form cover all five fields, so two instances with
 * equal fields compare equal.
 */
package com.obdario.data.account.model

import com.obdario.base.bdui.data.model.ItemEntity
import com.obdario.base.bdui.data.model.SectionEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name identifies this subclass in serialized data, as the type name used when
 * SectionEntity is serialized polymorphically.
 */
@Serializable
@SerialName("EXPANDABLE_SECTION")
class ExpandableSectionEntity(
    val title: String?,
    val initialState: String,
    val expandIconUrl: String,
    val total: TotalEntity,
    val items: List<ItemEntity>
) : SectionEntity() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpandableSectionEntity) return false

        if (title != other.title) return false
        if (initialState != other.initialState) return false
        if (expandIconUrl != other.expandIconUrl) return false
        if (total != other.total) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null title returns 0, so an untitled section still hashes without
        // error.
        var result = title.hashCode()
        result = 31 * result + initialState.hashCode()
        result = 31 * result + expandIconUrl.hashCode()
        result = 31 * result + total.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExpandableSectionEntity(title=$title, initialState=$initialState, expandIconUrl=$expandIconUrl, total=$total, items=$items)"
    }
}
