/*
 * Room DAO for the stored authorization token. It adds a lookup, a deletion and a partial
 * last-event-id update to the write operations inherited from UpsertBaseDao.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.salesforce.android.smi.database.room.model.DatabaseAuthorizationToken
import com.salesforce.android.smi.database.room.model.partialEntities.AuthorizationLastEventIdUpdate

@Dao
abstract class AuthorizationTokenDao : UpsertBaseDao<DatabaseAuthorizationToken>() {
    /**
     * Returns the first row with the given flag, or null when there is none.
     */
    @Query("SELECT * FROM DatabaseAuthorizationToken WHERE isAuthenticated=:isAuthenticated LIMIT 1")
    abstract suspend fun read(isAuthenticated: Boolean): DatabaseAuthorizationToken?
    @Query("DELETE FROM DatabaseAuthorizationToken WHERE isAuthenticated=1")
    abstract suspend fun deleteUserVerificationToken()
    /** Update the last event id of the authorization token. */
    @Update(
        entity = DatabaseAuthorizationToken::class,
        onConflict = OnConflictStrategy.ABORT,
    )
    /**
     * Returns the number of rows changed, which is 0 when no row has the update's isAuthenticated
     * value.
     */
    abstract suspend fun updateLastEventId(update: AuthorizationLastEventIdUpdate): Int
}
