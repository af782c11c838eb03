/*
 * A SQLCipher open-helper factory that, unless minDestructiveVersion is -1, rebuilds Room's
 * configuration with its callback wrapped in DestructiveCallback. It then lets the base factory
 * create the encrypted helper with the given password.
 */
package com.salesforce.android.smi.database.room

import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.logging.Level
import java.util.logging.Logger
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

internal class FallbackSupportOpenHelperFactory(
    password: ByteArray,
    private val minDestructiveVersion: Int,
) : SupportOpenHelperFactory(password) {

    private val logger: Logger = Logger.getLogger(FallbackSupportOpenHelperFactory::class.java.simpleName)

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        logger.log(Level.INFO, "create ${configuration.name}, destructive: $minDestructiveVersion")

        var config = configuration

        // -1 disables the destructive fallback.
        if (minDestructiveVersion != -1) {
            config = wrapCallback(config)
        }

        // Always delegates to the base factory, wrapped or not, so encryption applies either way.
        return super.create(config)
    }

    /**
     * Copies only the name, no-backup flag, data-loss-on-recovery flag and context. Anything else
     * is left at the builder's defaults.
     */
    private fun wrapCallback(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .noBackupDirectory(configuration.useNoBackupDirectory)
            .allowDataLossOnRecovery(configuration.allowDataLossOnRecovery)
            .callback(
                DestructiveCallback(
                    configuration.name,
                    minDestructiveVersion,
                    configuration.callback,
                ),
            )
            .build()

    companion object
}
