/*
 * Moves the schema from version 3 to 4 by adding a non-null isHidden flag to pre-chat fields.
 * Every existing field gets the default false.
 */
package com.salesforce.android.smi.database.room

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

public class CoreDatabase_AutoMigration_3_4_Impl : Migration(3, 4) {
  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `DatabasePreChatField` ADD COLUMN `isHidden` INTEGER NOT NULL DEFAULT false")
  }
}
