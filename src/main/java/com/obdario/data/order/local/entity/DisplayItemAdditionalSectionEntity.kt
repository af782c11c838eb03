/*
 * Room table row for one entry of an additional section under a display item service, typed by
 * itemType, carrying its own nodeId, a parentNodeId and an ordinal, plus optional title, icon,
 * link, list type and text lines.
 */
package com.obdario.data.order.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * displayItemServiceId is indexed for loading sections by service row, and defaults to 0 when not
 * given.
 */
@Entity
data class DisplayItemAdditionalSectionEntity(
    @PrimaryKey(autoGenerate = true) val rowId: Long = 0,
    @ColumnInfo(index = true)
    val displayItemServiceId: Long = 0,
    val index: Int,
    val itemType: AdditionalSectionItemType,
    val nodeId: Int,
    val parentNodeId: Int,
    val ordinal: Int,
    val title: String? = null,
    val icon: String? = null,
    val href: String? = null,
    val listType: String? = null,
    val text: List<String>? = null
)
