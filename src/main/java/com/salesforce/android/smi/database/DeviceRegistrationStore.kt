package com.salesforce.android.smi.database

import com.salesforce.android.smi.database.storage.InternalDeviceRegistrationStore

/**
 * saveUnregistered defaults force to false. readUnregistered returns null when every registration
 * is already Registered or none exists.
 */
interface DeviceRegistrationStore {

    /**
     * Create or update an unregistered [DeviceRegistration].
     *
     * @param token Notification token for the device.
     * @param force Force update flag.
     * @return ID for the [DeviceRegistration].
     */
    suspend fun saveUnregistered(token: String? = "", force: Boolean = false): Long

    /**
     * Update a [DeviceRegistration] with status [DeviceRegistrationStatus.Registered].
     */
    suspend fun updateStatusRegistered()

    /**
     * Update a [DeviceRegistration] capability version.
     */
    suspend fun updateCapabilityVersion()

    /**
     * Get [DeviceRegistration] that is not set to [DeviceRegistrationStatus.Registered].
     *
     * @return [DeviceRegistration]
     */
    suspend fun readUnregistered() : DeviceRegistration?

    /**
     * Get [DeviceRegistration] by ID.
     *
     * @param id Device ID
     * @return [DeviceRegistration]
     */
    suspend fun read(id: String) : DeviceRegistration?

    /**
     * Clears the device registration store.
     *
     * @return Number of rows deleted.
     */
    suspend fun delete(): Int

    /**
     * This is reachable without any store instance.
     */
    companion object {

        /**
         * Invalidate the cached notification token, to ensure it gets reassigned from database.
         */
        fun invalidateCache() {
            // The cache lives on the InternalDeviceRegistrationStore class, so clearing it affects
            // every store instance at once.
            InternalDeviceRegistrationStore.databaseNotificationTokenCache = null
        }
    }
}
