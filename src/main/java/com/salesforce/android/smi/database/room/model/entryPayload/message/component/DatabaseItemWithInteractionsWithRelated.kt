/*
 * Query result that loads an item row together with every interaction item whose
 * itemCollectionParentId equals the item's generated itemId.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component

import androidx.room.Embedded
import androidx.room.Relation

internal data class DatabaseItemWithInteractionsWithRelated(
    @Embedded val itemWithInteractions: DatabaseItemWithInteractions,
    @Relation(
        parentColumn = "itemId",
        entityColumn = "itemCollectionParentId"
    )
    val interactionItems: List<DatabaseInteractionItem>,
)
