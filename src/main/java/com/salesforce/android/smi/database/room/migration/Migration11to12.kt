/*
 * Removes the DatabaseContextElement and DatabaseContextInfo tables during Room's automatic
 * migration from version 11 to 12.
 */
package com.salesforce.android.smi.database.room.migration

import androidx.room.DeleteTable
import androidx.room.migration.AutoMigrationSpec

@DeleteTable.Entries(
    DeleteTable(tableName = "DatabaseContextElement"),
    DeleteTable(tableName = "DatabaseContextInfo"),
)
class Migration11to12 : AutoMigrationSpec
