/*
 * Holds the database reference for ActiveParticipantDao and declares no type converters.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.RoomDatabase
import kotlin.reflect.KClass

public class ActiveParticipantDao_Impl(
  private val __db: RoomDatabase,
) : ActiveParticipantDao() {
  public companion object {
    public fun getRequiredConverters(): List<KClass<out Any>> = emptyList()
  }
}
