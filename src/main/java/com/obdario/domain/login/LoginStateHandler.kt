/*
 * Keeps the login state in memory as a StateFlow, restores it once from DataStore when
 * constructed, and writes each change back as encrypted JSON. The init coroutine reads the stored
 * value on the IO dispatcher and uses LOGGED_OUT when it is absent or unreadable. setLoginState
 * marks the state as explicitly set under the mutex, so a load that finishes later does not
 * overwrite it. Each set also updates the GA4 default parameters before persisting.
 */
package com.obdario.domain.login

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.common.local.prefs.Encryptor
import com.obdario.data.common.model.DataStoreKeys
import com.obdario.logger.Log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Single

/**
 * Holds the user's login state, persists it encrypted in the DataStore and exposes it as a
 * state flow that can be observed elsewhere in the app.
 */
@Single
class LoginStateHandler(
    private val dataStore: DataStore<Preferences>,
    internal val encryptor: Encryptor,
    private val analytics: FirebaseGA4Analytics = FirebaseGA4Analytics,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Starts as LOGGED_OUT, so isLoggedIn returns false until the stored state has loaded or a
     * state is set.
     */
    private val _loginState = MutableStateFlow(LoginState.LOGGED_OUT)

    // Guards stateSetExplicitly so the initial load never replaces a state set after construction.
    private val stateMutex = Mutex()
    private var stateSetExplicitly = false

    val loginState: StateFlow<LoginState> = _loginState.asStateFlow()

    init {
        CoroutineScope(ioDispatcher).launch {
            val loaded =
                try {
                    // A null result means no value is stored under the key. A stored JSON null is
                    // treated the same way.
                    loadLoginState() ?: LoginState.LOGGED_OUT
                } catch (e: Exception) {
                    Log.w(">> Failed to load login state from DataStore.", e)
                    LoginState.LOGGED_OUT
                }
            // If setLoginState already ran, the loaded value is dropped.
            stateMutex.withLock { if (!stateSetExplicitly) _loginState.value = loaded }
        }
    }

    fun isLoggedIn() = loginState.value == LoginState.LOGGED_IN

    /**
     * The in-memory value changes first, so observers see it at once. If the DataStore edit then
     * throws, memory and storage disagree until the next write.
     */
    suspend fun setLoginState(loginState: LoginState) {
        stateMutex.withLock {
            stateSetExplicitly = true
            _loginState.value = loginState
        }
        setDefaultParamsForGA4(loginState)
        withContext(ioDispatcher) {
            dataStore.edit {
                // Serialized to JSON first, then encrypted. loadLoginState reverses these steps in
                // the opposite order.
                val encoded = Json.encodeToString(LoginState.serializer(), loginState)
                it[DataStoreKeys.loginState] = encryptor.encrypt(encoded)
            }
        }
    }

    private suspend fun loadLoginState(): LoginState? {
        val loginState =
            withContext(ioDispatcher) {
                dataStore.data
                    .map { prefs -> prefs[DataStoreKeys.loginState] }
                    .first()
                    ?.let { encryptor.decrypt(it) }
            }
        // The nullable serializer lets a stored JSON null decode to null instead of failing.
        return loginState?.let { Json.decodeFromString(LoginState.serializer().nullable, it) }
    }

    private fun setDefaultParamsForGA4(state: LoginState) {
        when (state) {
            // GUEST counts as not logged in, matching isLoggedIn.
            LoginState.LOGGED_OUT, LoginState.GUEST ->
                analytics.setDefaultParameters(isLoggedIn = false)
            LoginState.LOGGED_IN -> analytics.setDefaultParameters(isLoggedIn = true)
        }
    }
}
