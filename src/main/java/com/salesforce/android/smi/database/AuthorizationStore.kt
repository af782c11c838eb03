package com.salesforce.android.smi.database

import com.salesforce.android.smi.network.data.domain.auth.Auth

/**
 * Persists one Auth. Despite its name, the Boolean `id` taken by read and updateLastEventId is a
 * flag, not a row key.
 */
interface AuthorizationStore {

    /**
     * Save the [result] auth token.
     *
     * @param result Auth response to save.
     * @return ID of the last DB changed row.
     */
    suspend fun save(result: Auth): Long

    /**
     * Read the auth token.
     *
     * @param id Flag for refreshing the auth token.
     * @return Auth object.
     */
    suspend fun read(id: Boolean) : Auth

    /**
     * Update the from value of the last [Event].
     *
     * @param id Force update 'from' value.
     * @param lastEventId Unique identifier for last [Event].
     */
    suspend fun updateLastEventId(id: Boolean, lastEventId: String?)

    /**
     * Delete the token.
     */
    suspend fun deleteUserVerificationToken()
}
