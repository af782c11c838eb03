package com.salesforce.android.smi.database.room.model.prechat.choicelist

import androidx.room.Entity

import java.util.UUID

/**
 * The primary key is declared in this annotation.
 */
@Entity(primaryKeys = ["conversationId", "choiceListValueId"])
internal data class DatabaseChoiceListValue(
    val order: Int,
    val choiceListValueName: String,
    val choiceListValueId: String,
    val isDefaultValue: Boolean,
    val label: String,
    val choiceListId: String,
    val conversationId: UUID
)
