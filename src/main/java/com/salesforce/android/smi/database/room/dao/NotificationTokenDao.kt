/*
 * Room DAO for the notification token table, which it reads and edits as if the table held one
 * row.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.salesforce.android.smi.database.room.model.DatabaseNotificationToken
import com.salesforce.android.smi.network.data.model.DeviceRegistrationStatus

@Dao
internal abstract class NotificationTokenDao : UpsertBaseDao<DatabaseNotificationToken>() {

    /**
     * With no ORDER BY, any one of several rows may come back. Null means no token is stored.
     */
    @Transaction
    @Query("SELECT * FROM NotificationToken LIMIT 1")
    abstract suspend fun read(): DatabaseNotificationToken?

    @Transaction
    @Query("UPDATE NotificationToken SET status = :status")
    abstract suspend fun updateStatus(status: DeviceRegistrationStatus)

    /**
     * Like updateStatus, this has no WHERE clause, so it rewrites every row.
     */
    @Transaction
    @Query("UPDATE NotificationToken SET capabilitiesVersion = :capabilitiesVersion")
    abstract suspend fun updateCapabilityVersion(capabilitiesVersion: String)

    @Transaction
    @Query("DELETE FROM NotificationToken")
    abstract suspend fun delete()
}
