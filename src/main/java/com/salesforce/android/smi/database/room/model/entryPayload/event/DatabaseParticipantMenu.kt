/*
 * Parent table "menuParent" is keyed only by entryId; deleting a row cascades to its entries rows.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.event

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "menuParent"
)
class DatabaseParticipantMenu(
    @PrimaryKey(autoGenerate = false)
    val entryId: String
)
