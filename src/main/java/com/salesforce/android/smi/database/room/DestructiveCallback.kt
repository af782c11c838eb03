/*
 * Wraps Room's open-helper callback, forwarding every lifecycle event and logging it with the
 * database name. onCreate, onUpgrade, onOpen and onDowngrade run through
 * fallbackToDestructiveMigration. When one of them throws and the database version is at least
 * minDestructiveVersion, the wrapped callback's onCorruption is invoked before the exception is
 * rethrown. onConfigure and onCorruption are forwarded directly.
 */
package com.salesforce.android.smi.database.room

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Callback for handling database refresh if Room's open fails because of a corruption, i.e. migration fails.
 *
 * Failures at or above [minDestructiveVersion] are escalated to the wrapped callback's onCorruption.
 */
internal class DestructiveCallback(
    private val name: String?,
    private val minDestructiveVersion: Int,
    private val callback: SupportSQLiteOpenHelper.Callback,
) : SupportSQLiteOpenHelper.Callback(callback.version) {

    private val logger: Logger = Logger.getLogger(DestructiveCallback::class.java.simpleName)

    /**
     * Not guarded, so a failure here propagates without triggering the corruption path.
     */
    override fun onConfigure(db: SupportSQLiteDatabase) {
        log(Level.INFO, "onConfigure")
        callback.onConfigure(db)
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        fallbackToDestructiveMigration(db) {
            log(Level.INFO, "onCreate")
            callback.onCreate(db)
        }
    }

    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        fallbackToDestructiveMigration(db) {
            log(Level.INFO, "onUpgrade")
            callback.onUpgrade(db, oldVersion, newVersion)
        }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        fallbackToDestructiveMigration(db) {
            log(Level.INFO, "onOpen")
            callback.onOpen(db)
        }
    }

    override fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        fallbackToDestructiveMigration(db) {
            log(Level.INFO, "onDowngrade")
            callback.onDowngrade(db, oldVersion, newVersion)
        }
    }

    override fun onCorruption(db: SupportSQLiteDatabase) {
        log(Level.WARNING, "onCorruption")
        callback.onCorruption(db)
    }

    private fun fallbackToDestructiveMigration(db: SupportSQLiteDatabase, block: () -> Unit) {
        try {
            block()
        } catch (exception: Exception) {
            // With minDestructiveVersion 5, a database at version 7 triggers onCorruption and then
            // rethrows. At version 3 the exception is only rethrown.
            if (db.version >= minDestructiveVersion) {
                log(Level.WARNING, "Falling back to onCorruption callback: $exception")
                // Routes through this class's own onCorruption, so the event is logged before
                // being forwarded.
                onCorruption(db)
                // The error is still passed on to the caller.
                throw exception
            } else {
                log(Level.WARNING, "Throwing exception: $exception")
                throw exception
            }
        }
    }

    private fun log(level: Level, message: String) {
        logger.log(level, "[$name] $message")
    }

    companion object
}
