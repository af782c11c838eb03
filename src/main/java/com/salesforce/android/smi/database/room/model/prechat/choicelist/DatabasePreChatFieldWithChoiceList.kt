/*
 * Pairs an embedded pre-chat field row with the choice list value rows Room loads for it.
 */
package com.salesforce.android.smi.database.room.model.prechat.choicelist

import androidx.room.Embedded
import androidx.room.Relation
import com.salesforce.android.smi.database.room.model.prechat.DatabasePreChatField

/**
 * Rows match on choiceListId alone, and a field with no matching rows gets an empty list.
 */
internal data class DatabasePreChatFieldWithChoiceList(
    @Embedded
    val databasePreChatField: DatabasePreChatField,
    @Relation(
        parentColumn = "choiceListId",
        entityColumn = "choiceListId"
    )
    val choiceListValues: List<DatabaseChoiceListValue>
)
