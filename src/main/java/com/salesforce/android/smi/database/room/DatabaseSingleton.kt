/*
 * Lazily builds one SQLCipher-encrypted Room database per subclass through SingletonHolder, taking
 * a Context. Creation loads the native library first, then derives the file name from the optional
 * prefix and the application id. The password is the HMAC of the device UUID salted with that
 * name, and a factory is built with the destructive fallback. The database is then opened eagerly.
 * On any failure the file is deleted, the error is logged and reported through onError, and the
 * exception is rethrown.
 */
package com.salesforce.android.smi.database.room

import android.content.Context
import androidx.room.RoomDatabase
import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.network.data.model.Device
import java.util.logging.Level
import java.util.logging.Logger
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * Manages the lifecycle of a database instance for our SDK.
 */
internal abstract class DatabaseSingleton<T : RoomDatabase>(
    private val namePrefix: String?,
    creator: (context: Context, name: String, factory: SupportOpenHelperFactory) -> T,
    private val minDestructiveVersion: Int,
) : SingletonHolder<T, Context>(
    creator = {
        createDatabase(
            creator = creator,
            namePrefix = namePrefix,
            minDestructiveVersion = minDestructiveVersion,
            context = it,
        )
    },
) {

    companion object {
        private val logger: Logger = Logger.getLogger(DatabaseSingleton::class.java.simpleName)
        /**
         * Does nothing by default and is shared by every subclass. log calls it only when an
         * exception is attached.
         */
        internal var onError: (message: String, throwable: Throwable) -> Unit = { _: String, _: Throwable -> }

        private fun <T : RoomDatabase> createDatabase(
            creator: (context: Context, name: String, factory: SupportOpenHelperFactory) -> T,
            namePrefix: String?,
            minDestructiveVersion: Int,
            context: Context,
        ): T {
            return try {
                // Must run before creator, because the SQLCipher factory needs the native library
                // loaded.
                LoadSystemLibrary.sqlCipher()

                try {
                    creator(
                        context,
                        getDatabaseName(context, namePrefix),
                        createSupportFactory(context, namePrefix, minDestructiveVersion),
                    ).apply {
                        // Forces the open, and with it create, migrate and configure, so that
                        // failures land in this try instead of on the first query.
                        openHelper.readableDatabase
                    }
                } catch (exception: Exception) {
                    // Removes the file so that a later creation attempt starts from an empty
                    // database. This attempt still fails.
                    deleteDatabaseFile(context, namePrefix)
                    throw exception
                }
            } catch (exception: Exception) {
                // The outer catch also covers a library-load failure, but only if it surfaces as
                // an Exception, and it reports the failure before rethrowing.
                log(
                    namePrefix,
                    Level.SEVERE,
                    "Failed to create database",
                    exception
                )
                throw exception
            }
        }

        /**
         * The password depends on the database name, so a different prefix or application id
         * yields a different key for a different file.
         */
        private fun createSupportFactory(context: Context, namePrefix: String?, minDestructiveVersion: Int): SupportOpenHelperFactory =
            FallbackSupportOpenHelperFactory(
                generateSecretHash(
                    context,
                    getDatabaseName(context, namePrefix),
                    uniqueDevice(context).deviceUUID
                ),
                minDestructiveVersion
            )

        /**
         * Generates a secret password hash based on the [target] hashed with app ID and name.
         *
         * @param context Application context used to access the EncryptionProvider.
         * @param salt Base entropy source to hash with
         * @param target The value to hash using app ID and salt.
         */
        private fun generateSecretHash(context: Context, salt: String, target: String): ByteArray {
            val encryption = EncryptionProvider.getInstance(context.applicationContext)
            return encryption.hashStringWithHmac(salt, target).toByteArray()
        }

        private fun getDatabaseName(context: Context, namePrefix: String?): String {
            val device = uniqueDevice(context)
            // For example, prefix "chat" with application id "app1" gives "chat-app1", and a null
            // prefix gives "app1".
            return if (namePrefix == null) {
                device.deviceApplicationId
            } else {
                "${namePrefix}-${device.deviceApplicationId}"
            }
        }

        /**
         * Provide a reference to the app's unique device.
         * @param context Application context used to access the database device instance.
         */
        private fun uniqueDevice(context: Context): Device {
            return Device.getInstance(context.applicationContext)
        }

        private fun deleteDatabaseFile(context: Context, namePrefix: String?) {
            try {
                val dbName = getDatabaseName(context, namePrefix)

                log(
                    namePrefix,
                    Level.WARNING,
                    "Attempting to remove corrupted database file: $dbName"
                )

                // A false result means no file was removed, and it is logged at WARNING rather
                // than INFO.
                val result = context.deleteDatabase(dbName)
                log(
                    namePrefix,
                    if (result) Level.INFO else Level.WARNING,
                    "Database file deleted: $result"
                )
            } catch (exception: Exception) {
                // Errors here are swallowed so that the creation exception stays the one that
                // propagates.
                log(
                    namePrefix,
                    Level.WARNING,
                    "Error while deleting corrupted database file",
                    exception
                )
            }
        }

        private fun log(namePrefix: String?, level: Level, message: String, exception: Exception? = null) {
            // A null prefix is tagged as "Core".
            logger.log(level, "[${namePrefix ?: "Core"}] $message", exception)
            // Only messages that carry an exception reach onError, so the deletion-progress
            // messages do not.
            exception?.let {
                onError("[${namePrefix ?: "Core"}] $message", it)
            }
        }
    }
}
