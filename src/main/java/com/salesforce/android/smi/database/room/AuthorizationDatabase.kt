/*
 * Declares the Room database holding authorization token rows at schema version 1. It exposes one
 * DAO and a suspend clear that wipes every table off the main thread. Its companion singleton
 * builds it, dropping and recreating the tables on a downgrade.
 */
package com.salesforce.android.smi.database.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.salesforce.android.smi.database.room.dao.AuthorizationTokenDao
import com.salesforce.android.smi.database.room.model.DatabaseAuthorizationToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Database(
    entities = [
        DatabaseAuthorizationToken::class,
    ],
    version = 1,
    exportSchema = false,
)
internal abstract class AuthorizationDatabase : RoomDatabase() {
    abstract fun authDao(): AuthorizationTokenDao

    suspend fun clear() = withContext(Dispatchers.IO) {
        clearAllTables()
        this@AuthorizationDatabase
    }

    companion object : DatabaseSingleton<AuthorizationDatabase>(
            "auth",
            { context, dbName, supportFactory ->
                Room
                    .databaseBuilder(context.applicationContext, AuthorizationDatabase::class.java, dbName)
                    .openHelperFactory(supportFactory)
                    .fallbackToDestructiveMigrationOnDowngrade(true)
                    .build()
            },
            1,
        )
}
