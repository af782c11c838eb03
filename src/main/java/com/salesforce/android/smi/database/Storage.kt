package com.salesforce.android.smi.database

import android.content.Context
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.database.storage.InternalStorage
import java.util.UUID

/**
 * Storage interface for accessing database tables and local store.
 */
interface Storage {

    /**
     * Registers the error callback.
     */
    fun onError(block: (Throwable, Any?) -> Unit)

    /**
     * Clears the database.
     *
     * @param clearAuthorization Delete authorization token.
     */
    suspend fun clear(clearAuthorization: Boolean)

    /**
     * Stores a single [Auth] to be used for sending requests. It will replace any existing stored value.
     */
    fun getAuthorizationStore(): AuthorizationStore

    /**
     * Stores a single [DeviceRegistration] to be used for sending requests. It will replace any existing stored value.
     */
    fun getDeviceRegistrationStore(): DeviceRegistrationStore

    /**
     * Returns a [ConversationStorage] for the given organization and developer name.
     *
     * @param organizationId Organization id.
     * @param developerName Developer name.
     */
    fun conversationStorage(organizationId: String, developerName: String): ConversationStorage

    /**
     * deleteConversation goes straight to CoreDatabase, bypassing any Storage instance, so a
     * callback registered through onError is not involved. Failures reach the caller instead.
     */
    companion object {

        /**
         * Create Storage instance.
         */
        fun create(context: Context): Storage {
            // Each call constructs a new InternalStorage, so callers that need one shared onError
            // registration must keep the returned instance.
            return InternalStorage(context)
        }

        /**
         * Deletes the conversation with [conversationId] from the database.
         */
        suspend fun deleteConversation(context: Context, conversationId: UUID) =
            CoreDatabase.getInstance(context)
                .conversationDao()
                .delete(conversationId)
    }
}
