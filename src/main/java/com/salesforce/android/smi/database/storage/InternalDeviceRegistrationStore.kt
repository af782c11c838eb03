/*
 * Keeps the device's notification token in the database through the DAO, with a copy held in a
 * companion-level cache that every instance shares. Writes go through saveForce, which updates the
 * cache only after the DAO write is not reported as failed. Reads use the cache when it is set and
 * otherwise call forceRead, which loads the row and refreshes the cache. Status and
 * capability-version updates change the database first and then call forceRead so the cache
 * matches the stored row.
 */
package com.salesforce.android.smi.database.storage

import android.content.Context
import com.salesforce.android.smi.database.DeviceRegistrationStore
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.database.room.dao.NotificationTokenDao
import com.salesforce.android.smi.database.room.model.DatabaseNotificationToken
import com.salesforce.android.smi.network.data.model.Device
import com.salesforce.android.smi.network.data.model.DeviceRegistrationStatus
import com.salesforce.android.smi.network.data.model.InstallBuild

class InternalDeviceRegistrationStore private constructor(
    private val context: Context,
    private val device: Device,
) : DeviceRegistrationStore {

    companion object {
        /**
         * Held in the companion, so one value is shared by every instance; null makes the next
         * cached read go to the database.
         */
        private var databaseNotificationTokenCache: DatabaseNotificationToken? = null

        fun create(
            context: Context,
            device: Device,
        ): InternalDeviceRegistrationStore {
            return InternalDeviceRegistrationStore(context, device)
        }

        /**
         * Passing null clears the cache, so the next read reloads from the database.
         */
        internal fun setDatabaseNotificationTokenCache(token: DatabaseNotificationToken?) {
            databaseNotificationTokenCache = token
        }
    }

    private fun getCoreDatabase(): CoreDatabase {
        return CoreDatabase.getInstance(context)
    }

    /**
     * Any exception while opening the database becomes null, so the callers' ?. calls are skipped
     * instead of throwing.
     */
    private fun notificationTokenDao(): NotificationTokenDao? = try {
        getCoreDatabase().notificationTokenDao()
    } catch (e: Exception) {
        null
    }

    override suspend fun saveUnregistered(token: String?, force: Boolean): String? {
        val notificationToken = DatabaseNotificationToken(device.deviceId, token)
        return if (force) saveForce(notificationToken) else save(notificationToken)
    }

    override suspend fun read(id: String): String? {
        // A null required status returns the token whatever its registration status is.
        return readWithCache(null)?.deviceToken
    }

    override suspend fun readUnregistered(): String? {
        return readWithCache(DeviceRegistrationStatus.Unregistered)?.deviceToken
    }

    override suspend fun updateStatusRegistered(): String? {
        notificationTokenDao()?.updateStatus(DeviceRegistrationStatus.Registered)
        // Rereads after the update so the cache holds the new status instead of the old one.
        return forceRead().deviceToken
    }

    override suspend fun updateCapabilityVersion(): String? {
        notificationTokenDao()?.updateCapabilityVersion(InstallBuild.capabilitiesVersion)
        return forceRead().deviceToken
    }

    override suspend fun delete(): Int {
        // Returns -1 when the DAO is unavailable; the cache is cleared in either case.
        val result = notificationTokenDao()?.delete() ?: -1
        databaseNotificationTokenCache = null
        return result
    }

    private suspend fun save(notificationToken: DatabaseNotificationToken): String? {
        // Compares against the stored row, not the cache; if no row exists, forceRead writes one
        // first.
        val result = forceRead()
        return if (result.deviceToken == notificationToken.deviceToken &&
            result.deviceId == notificationToken.deviceId
        ) {
            notificationToken.deviceToken
        } else {
            saveForce(notificationToken)
        }
    }

    private suspend fun saveForce(notificationToken: DatabaseNotificationToken): String? {
        val result = notificationTokenDao()?.save(notificationToken)
        // Only a -1 result counts as failure and leaves the cache unchanged; a null result from a
        // missing DAO is cached and returned as saved.
        if (result == -1L) {
            throw Exception("Unknown error occurred saving FCM token")
        } else {
            databaseNotificationTokenCache = notificationToken
            return notificationToken.deviceToken
        }
    }

    private suspend fun readWithCache(requiredStatus: DeviceRegistrationStatus?): DatabaseNotificationToken? {
        val cachedToken = databaseNotificationTokenCache
        val result = cachedToken ?: forceRead()
        // Example: with Unregistered required, a Registered row whose capabilities version equals
        // the current build returns null.
        val statusMatches = requiredStatus == null ||
            result.capabilitiesVersion != InstallBuild.capabilitiesVersion || // Always return the token if the capabilities have changed
            result.status == requiredStatus
        return if (statusMatches) result else null
    }

    private suspend fun forceRead(): DatabaseNotificationToken {
        // With no row or no DAO, a forced save creates the row, and its token fills the returned
        // value.
        val result = notificationTokenDao()?.read()
            ?: DatabaseNotificationToken(
                device.deviceId,
                saveUnregistered(force = true)
            )
        return result.also { databaseNotificationTokenCache = it }
    }
}
