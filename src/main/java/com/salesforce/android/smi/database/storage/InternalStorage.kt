/*
 * Builds the storage layer on the application context. The authorization and device-registration
 * stores are created once per instance, while conversation storage is created for each
 * organization ID and developer name pair. Clearing reports failures to a shared handler in
 * DatabaseSingleton, which onError replaces.
 */
package com.salesforce.android.smi.database.storage

import android.content.Context
import com.salesforce.android.smi.database.AuthorizationStore
import com.salesforce.android.smi.database.ConversationStorage
import com.salesforce.android.smi.database.DeviceRegistrationStore
import com.salesforce.android.smi.database.Storage
import com.salesforce.android.smi.database.room.AuthorizationDatabase
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.database.room.DatabaseSingleton
import com.salesforce.android.smi.network.data.model.Device

internal class InternalStorage constructor(
    context: Context
) : Storage {

    /**
     * Using the application context keeps the stores from holding a shorter-lived context such as
     * an activity.
     */
    private val appContext = context.applicationContext
    override val authorizationStore: AuthorizationStore = InternalAuthorizationStore.create(appContext)
    override val deviceRegistrationStore: DeviceRegistrationStore = InternalDeviceRegistrationStore.create(
        appContext,
        Device.getInstance(appContext)
    )

    override fun conversationStorage(organizationId: String, developerName: String): ConversationStorage {
        // A new instance is returned on every call, with nothing cached here.
        return InternalConversationStorage(appContext, organizationId, developerName)
    }

    override suspend fun clear(clearAuthorization: Boolean) {
        try {
            CoreDatabase.getInstance(appContext).clear()
            // Authorization data is cleared only on request, and is skipped if clearing the core
            // database throws.
            if (clearAuthorization) {
                AuthorizationDatabase.getInstance(appContext).clear()
            }
        } catch (e: Exception) {
            // Failures are not rethrown, so callers learn of them only through this handler.
            DatabaseSingleton.onError.invoke("Failed to clear database", e)
        }
    }

    override fun onError(block: (String, Exception) -> Unit) {
        // The handler is shared, so setting it affects every user of DatabaseSingleton.
        DatabaseSingleton.onError = block
    }
}
