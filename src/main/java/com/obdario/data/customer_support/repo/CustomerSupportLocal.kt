/*
 * Caches the customer service contact info as raw bytes in an app-private file and decodes it into
 * a CustomerServiceEntity when asked. Saving and reading run on the IO dispatcher and share one
 * read-write lock, so reads through the same instance wait for a save that is in progress.
 * Failures are logged and swallowed: a missing, unreadable or undecodable file gives null, and a
 * failed save gives the caller no signal.
 */
package com.obdario.data.customer_support.repo

import android.app.Application
import android.content.Context
import com.obdario.ObdarioApplication
import com.obdario.data.common.utils.serialization.kotlin.decodeFromJsonString
import com.obdario.data.common.utils.serialization.kotlin.defaultJsonFormat
import com.obdario.data.customer_support.model.CustomerServiceEntity
import com.obdario.logger.Log
import com.obdario.util.DefaultDispatcherProvider
import com.obdario.util.DispatcherProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.nullable

class CustomerSupportLocal(
    private val appContext: Application,
    private val dispatcherProvider: DispatcherProvider
) {
    companion object {
        private const val CUSTOMER_SERVICE_INFO_FILE_NAME = "customer_service.json"
        @Volatile
        private var instance: CustomerSupportLocal? = null

        /**
         * Double-checked locking makes one shared instance; the arguments only matter on the very
         * first call, and later calls ignore them.
         */
        fun getInstance(appContext: Application = ObdarioApplication.context as Application, dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider): CustomerSupportLocal {
            return instance ?: synchronized(this) {
                instance ?: CustomerSupportLocal(appContext, dispatcherProvider).also { instance = it }
            }
        }
    }

    /**
     * Many readers may hold the lock at once, but a writer excludes everyone, so a read never
     * overlaps a save.
     */
    private val lock = ReentrantReadWriteLock()
    private val readLock = lock.readLock()
    private val writeLock = lock.writeLock()

    suspend fun saveContactInfo(contactInfoData: ByteArray) {
        withContext(dispatcherProvider.io()) {
            writeLock.withLock {
                try {
                    // MODE_PRIVATE without MODE_APPEND truncates the file, so each save fully
                    // replaces the previous content.
                    appContext.openFileOutput(CUSTOMER_SERVICE_INFO_FILE_NAME, Context.MODE_PRIVATE).use {
                        it.write(contactInfoData)
                    }
                } catch (e: Exception) {
                    // The error is only logged; the caller cannot tell that the save failed.
                    Log.e("Customer service info not available", e)
                }
            }
        }
    }

    suspend fun getContactInfo(): CustomerServiceEntity? {
        return withContext(dispatcherProvider.io()) {
            // A missing or unreadable file skips decoding and returns null straight away.
            val contactInfo = getContactInfoFromFile() ?: return@withContext null
            try {
                // The nullable serializer lets a stored JSON literal null decode to null instead
                // of throwing.
                defaultJsonFormat.decodeFromJsonString(CustomerServiceEntity.serializer().nullable, contactInfo)
            } catch (e: Exception) {
                Log.e("Customer service info not valid", e)
                // Decode failures also go to Crashlytics, unlike read failures, which are only
                // logged.
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
        }
    }

    // Returns null when the file is missing or cannot be read
    private suspend fun getContactInfoFromFile(): String? {
        return withContext(dispatcherProvider.io()) {
            readLock.withLock {
                var contactInfo: String? = null
                try {
                    appContext.openFileInput(CUSTOMER_SERVICE_INFO_FILE_NAME).bufferedReader().use { reader ->
                        contactInfo = reader.readText()
                    }
                } catch (e: Exception) {
                    // Before the first save, openFileInput throws FileNotFoundException and ends
                    // up here, so contactInfo stays null.
                    Log.e("Customer service info not available", e)
                }
                contactInfo
            }
        }
    }
}
