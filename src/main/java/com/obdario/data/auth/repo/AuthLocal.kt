/*
 * Persists OAuth tokens in a Preferences DataStore, encrypting both token strings and storing the
 * lifetime in seconds next to an absolute epoch-millis expiry computed at save time. Every read
 * goes through getTokenSnapshot, which reads the current preferences once, decrypts each token and
 * uses zero for missing expiry values. The single-field getters just project that snapshot. Each
 * public call switches to the IO dispatcher from the injected provider.
 */
package com.obdario.data.auth.repo

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.obdario.data.common.local.prefs.Encryptor
import com.obdario.data.common.model.DataStoreKeys
import com.obdario.domain.auth.model.OAuthTokens
import com.obdario.logger.Log
import com.obdario.util.DefaultDispatcherProvider
import com.obdario.util.DispatcherProvider
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.koin.core.annotation.Factory

@Factory
class AuthLocal(
    private val dataStore: DataStore<Preferences>,
    internal val encryptor: Encryptor,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider,
) {

    suspend fun save(tokens: OAuthTokens) = withContext(dispatcherProvider.io()) {
        dataStore.edit {
            it[DataStoreKeys.accessToken] = encryptor.encrypt(tokens.accessToken)
            // A null refresh token removes the stored one rather than keeping a value from an
            // earlier save, so a snapshot never pairs a new access token with an old refresh
            // token.
            tokens.refreshToken?.let { rt -> it[DataStoreKeys.refreshToken] = encryptor.encrypt(rt) } ?: it.remove(DataStoreKeys.refreshToken)
            it[DataStoreKeys.accessTokenExpiry] = tokens.expiresInSeconds
            // For example, a 3600-second lifetime saved at epoch millis 1,000,000 stores
            // 4,600,000.
            it[DataStoreKeys.accessTokenExpiryTimestamp] = tokens.expiresInSeconds.toTimestamp()
        }
    }

    suspend fun clearAll() = withContext(dispatcherProvider.io()) {
        // All four keys go in one edit transaction, so readers see the whole clear at once.
        dataStore.edit {
            it.remove(DataStoreKeys.accessToken)
            it.remove(DataStoreKeys.refreshToken)
            it.remove(DataStoreKeys.accessTokenExpiry)
            it.remove(DataStoreKeys.accessTokenExpiryTimestamp)
        }
    }

    suspend fun getAccessToken(): String? = withContext(dispatcherProvider.io()) {
        getTokenSnapshot().accessToken
    }

    suspend fun getRefreshToken(): String? = withContext(dispatcherProvider.io()) {
        getTokenSnapshot().refreshToken
    }

    suspend fun getTokenExpiry(): Int = withContext(dispatcherProvider.io()) {
        getTokenSnapshot().accessTokenExpiry
    }

    suspend fun getTokenExpiryTimestamp(): Long = withContext(dispatcherProvider.io()) {
        getTokenSnapshot().accessTokenExpiryTimestamp
    }

    suspend fun getTokenSnapshot(): TokenSnapshot = withContext(dispatcherProvider.io()) {
        val prefs = dataStore.data.first()

        val encryptedAccess = prefs[DataStoreKeys.accessToken]
        // A token that fails to decrypt reads as null, exactly like an absent one.
        val decryptedAccess = encryptedAccess?.let { decryptOrNull("access token", it) }

        val encryptedRefresh = prefs[DataStoreKeys.refreshToken]
        val decryptedRefresh = encryptedRefresh?.let { decryptOrNull("refresh token", it) }

        // Missing expiry values read as 0, indistinguishable from a stored zero lifetime.
        val accessExpiry = prefs[DataStoreKeys.accessTokenExpiry] ?: 0
        val accessExpiryTs = prefs[DataStoreKeys.accessTokenExpiryTimestamp] ?: 0L

        TokenSnapshot(decryptedAccess, decryptedRefresh, accessExpiry, accessExpiryTs)
    }

    /**
     * Logs which token failed by its label when the encryptor returns null.
     */
    private fun decryptOrNull(label: String, encrypted: String): String? =
        encryptor.decrypt(encrypted) ?: run {
            Log.w(">> Failed to decrypt $label from DataStore.")
            null
        }

    // Converts a lifetime in seconds into an absolute epoch-millis expiry.
    internal fun Int.toTimestamp(): Long = Instant.now().plusSeconds(this.toLong()).toEpochMilli()

    /**
     * One DataStore read, with tokens already decrypted or null.
     */
    data class TokenSnapshot(
        val accessToken: String?,
        val refreshToken: String?,
        val accessTokenExpiry: Int,
        val accessTokenExpiryTimestamp: Long,
    )
}
