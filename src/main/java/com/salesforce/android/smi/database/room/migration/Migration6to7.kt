/*
 * Describes Room's automatic 6 to 7 migration: two table renames and one dropped column on
 * DatabaseOptionItem.
 */
package com.salesforce.android.smi.database.room.migration

import androidx.room.DeleteColumn
import androidx.room.RenameTable
import androidx.room.migration.AutoMigrationSpec

/**
 * The two renames share a name: the old DatabaseFormRequest becomes DatabaseUpdateRefreshToken,
 * and DatabaseDateTimeInput takes over the name DatabaseFormRequest.
 */
@RenameTable.Entries(
    RenameTable(
        tableName = "DatabaseFormRequest",
        toTableName = "DatabaseUpdateRefreshToken"
    ),
    RenameTable(
        tableName = "DatabaseDateTimeInput",
        toTableName = "DatabaseFormRequest"
    ),
)
@DeleteColumn.Entries(
    DeleteColumn(tableName = "DatabaseOptionItem", columnName = "optionId"),
)
class Migration6to7 : AutoMigrationSpec
