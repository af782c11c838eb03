/*
 * Saves, reads and updates authorization records through the DAO of a dedicated authorization
 * database. Every operation first gets that DAO from authDao, which reads the core database before
 * handing the DAO out, on the IO dispatcher and under a mutex. The Boolean id is passed straight
 * to the DAO and, for last-event-id updates, becomes the authenticated field.
 */
package com.salesforce.android.smi.database.storage

import android.content.Context
import com.salesforce.android.smi.database.AuthorizationStore
import com.salesforce.android.smi.database.mapper.mapToAuth
import com.salesforce.android.smi.database.mapper.mapToDatabaseAuth
import com.salesforce.android.smi.database.room.AuthorizationDatabase
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.database.room.dao.AuthorizationTokenDao
import com.salesforce.android.smi.database.room.model.partialEntities.AuthorizationLastEventIdUpdate
import com.salesforce.android.smi.network.data.domain.auth.Auth
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class InternalAuthorizationStore private constructor(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : AuthorizationStore {

    companion object {
        /**
         * The constructor is private, so this factory is the only way to build the store, and it
         * always uses Dispatchers.IO.
         */
        fun create(context: Context) = InternalAuthorizationStore(context)
    }

    private val logger = Logger.getLogger("InternalAuthorizationStore")

    private val mutex = Mutex()

    /**
     * These are getters, not stored values, so each access calls getInstance again with the held
     * context.
     */
    private val coreDatabase: CoreDatabase
        get() = CoreDatabase.getInstance(context)

    private val authorizationDatabase: AuthorizationDatabase
        get() = AuthorizationDatabase.getInstance(context)

    private suspend fun authDao(): AuthorizationTokenDao {
        // The lock covers only the core-database read and the DAO lookup; the returned DAO is used
        // after the lock is released, so the DAO calls themselves are not serialized.
        mutex.withLock {
            return withContext(ioDispatcher) {
                try {
                    // Touch the core database first; a failure here is only logged
                    coreDatabase.deploymentDao().readAll()
                } catch (e: Exception) {
                    logger.log(Level.WARNING, "CoreDatabase failure", e)
                }

                authorizationDatabase.authDao()
            }
        }
    }

    override suspend fun save(auth: Auth): Boolean {
        authDao().save(auth.mapToDatabaseAuth())
        // The returned value comes from the record passed in, not from the outcome of the DAO
        // write.
        return auth.isAuthenticated
    }

    override suspend fun read(id: Boolean): Auth? = authDao().read(id)?.mapToAuth()

    /**
     * The id and the new lastEventId travel together as a partial entity, so only those columns
     * are involved in the update.
     */
    override suspend fun updateLastEventId(id: Boolean, lastEventId: String) =
        authDao().updateLastEventId(
            AuthorizationLastEventIdUpdate(
                authenticated = id,
                lastEventId = lastEventId
            )
        )

    override suspend fun deleteUserVerificationToken() {
        authDao().deleteUserVerificationToken()
    }
}
