package com.obdario.service

import android.content.Context
import com.obdario.Configuration
import com.obdario.ObdarioApplication
import com.obdario.logger.Log
import com.google.firebase.installations.FirebaseInstallations
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await

/**
 * This class generates and stores FIREBASE INSTALLATION GUID to the shared preferences.
 * So that it stays the same in case app is updated. NOTE Shared prefs will be reset if app is uninstalled.
 */
object ObdarioInstallationGuid {

    /**
     * Preference key that persists the id across app updates.
     */
    private const val CLIENT_ID = "clientId"
    /**
     * Volatile so the unsynchronized null check sees a value set by another thread.
     */
    @Volatile
    private var installationGuid: UUID? = null

    // Generate/read installation guid out of shared preferences.
    fun getInstallationGuid() : UUID? {
        if (installationGuid == null) {
            // Double-checked locking keeps concurrent first calls from generating two different
            // ids.
            synchronized(ObdarioInstallationGuid::class.java) {
                val prefs = ObdarioApplication.context.getSharedPreferences(
                    "com.obdario.prefs",
                    Context.MODE_PRIVATE
                )
                try {
                    if (installationGuid == null) {
                        val installationGuidAsStr = prefs.getString(CLIENT_ID, null)
                        if (installationGuidAsStr != null) {
                            // A malformed stored value throws here and is logged, then the next
                            // step generates a new id.
                            installationGuid = UUID.fromString(installationGuidAsStr)
                        }
                    }
                } catch (e: Exception) {
                    Log.e("Reading previous $CLIENT_ID", e)
                }

                try {
                    if (installationGuid == null) {
                        // Blocks the calling thread until Firebase returns the id, so calling this
                        // from the main thread can stall it.
                        val clientId = runBlocking { FirebaseInstallations.getInstance().id.await() }
                        if (clientId != null) {
                            val secretKey = SecretKeySpec("HMAC_SECRET_KEY_PLACEHOLDER".toByteArray(), "HmacSHA1")
                            val mac = Mac.getInstance("HmacSHA1")
                            mac.init(secretKey)
                            // The HMAC output is name-hashed into a UUID, so the same Firebase id
                            // always gives the same UUID.
                            val hexIdentity: ByteArray = mac.doFinal(clientId.toByteArray())
                            installationGuid = UUID.nameUUIDFromBytes(hexIdentity)
                        }
                    }
                } catch (e: Exception) {
                    Log.e("Generating $CLIENT_ID", e)
                }

                // From here on the id is never null, so the value returned later is never null
                // once this block has run.
                if (installationGuid == null) {
                    // Fallback when no id could be read or generated.
                    installationGuid = UUID.randomUUID()
                }

                // Store the installation guid, so that it stays the same in case app is updated (NOTE not if re-installed).
                prefs.edit().putString(CLIENT_ID, installationGuid.toString()).apply()
                if (!Configuration.isRelease()) {
                    Log.i("INSTALLATION GUID (NOTIFICATIONS/PUSH MESSAGES) $installationGuid")
                }
            }
        }
        return installationGuid
    }
}
