/*
 * Room row for one passenger document, tagged by entityType as EMD or ETICKET; the nullable type
 * may be absent.
 */
package com.obdario.data.order.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdario.data.order.model.shared.DocumentType

@Entity
data class DocumentEntity(
    @PrimaryKey(autoGenerate = true) val rowId: Long = 0,
    val index: Int,
    val entityType: DocumentEntityType,
    val passengerId: Long,
    val id: String,
    val type: DocumentType? = null
)
