/*
 * Holds hand-written Room migrations for schema steps 7→8, 12→13 and 13→14, exposed together
 * through allMigrations. Each migration opens a transaction on the database being upgraded,
 * rebuilds or moves tables with raw SQL, logs progress through java.util.logging helpers, and ends
 * the transaction. 7→8 keeps only the newest-issued token in a rebuilt table. 12→13 rebuilds the
 * option-item tables with composite keys. 13→14 copies token rows into the separate
 * AuthorizationDatabase through its DAO, then drops the local table. The companion Factory builds
 * instances from a Context, so the default authDatabase comes from the application context.
 */
package com.salesforce.android.smi.database.room.migration

import android.content.ContentValues
import android.content.Context
import androidx.room.OnConflictStrategy
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.database.room.AuthorizationDatabase
import com.salesforce.android.smi.database.room.model.DatabaseAuthorizationToken
import com.salesforce.android.smi.network.data.domain.auth.Auth
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking

/*
    (SMI) Clean migrations housed in a single file with the migrate function overridden.
 */
class Migrations(
    context: Context,
    private val authDatabase: AuthorizationDatabase = AuthorizationDatabase.getInstance(context.applicationContext)
) {

    /**
     * Rebuilds DatabaseAuthorizationToken with isAuthenticated as its primary key, so the table
     * can hold at most one row per flag value; only the row with the latest issuedAt claim
     * survives.
     */
    private val migration7to8 = object : Migration(7, 8) {
        private val TAG = "Migration7to8"
        private val logger = Logger.getLogger(TAG)

        override fun migrate(db: SupportSQLiteDatabase) {
            // If the try block fails, the exception is only logged and swallowed. The finally
            // block still drops the old table, renames the new one and commits, so the token table
            // can end up empty.
            db.beginTransaction()

            // This runs before the try block, so the table always exists when finally renames it.
            // Defaults of '0' and false cover the columns the old table lacked.
            db.execSQL(
                """
                    |CREATE TABLE IF NOT EXISTS `_new_DatabaseAuthorizationToken`
                    |(`jwt` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `lastEventId` TEXT NOT NULL DEFAULT '0',
                    |`isAuthenticated` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`isAuthenticated`))
                """.trimMargin()
            )

            try {
                // Retrieve the all of the previous auth rows from "DatabaseAuthorizationToken".
                var latestAuth: Auth? = null
                val cursor = db.query("SELECT jwt, refreshToken FROM DatabaseAuthorizationToken")
                val colJwtIdx = cursor.getColumnIndex("jwt")
                val colRefreshIdx = cursor.getColumnIndex("refreshToken")
                while (cursor.moveToNext()) {
                    // A null column becomes a Kotlin null, and getLatestJWT then skips that row
                    // and keeps the current best.
                    val tmpJwt = if (!cursor.isNull(colJwtIdx)) cursor.getString(colJwtIdx) else null
                    val tmpRefresh =
                        if (!cursor.isNull(colRefreshIdx)) cursor.getString(colRefreshIdx) else null

                    // Save only the latest one.
                    latestAuth = getLatestJWT(latestAuth, tmpJwt, tmpRefresh)
                }

                // latestAuth stays null when the old table is empty or when no row has both a jwt
                // and a refresh token.
                if (null != latestAuth) {
                    // Insert that single row into the new table.
                    val contentValues = ContentValues()
                    contentValues.put("jwt", latestAuth.rawJwt)
                    contentValues.put("refreshToken", latestAuth.refreshToken)
                    contentValues.put("lastEventId", "0")
                    // The carried-over token is marked unauthenticated with lastEventId "0". With
                    // REPLACE and the key false, this one insert fills the table's only row.
                    contentValues.put("isAuthenticated", false) // Start with not auth'd.
                    db.insert("_new_DatabaseAuthorizationToken", OnConflictStrategy.REPLACE, contentValues)
                } else {
                    logger.log(Level.INFO, "No existing authorization tokens found")
                }

                logger.logEndSuccess()
            } catch (e: Exception) {
                // Fail.
                logger.logEndFailure(e)
            } finally {
                // Cleanup.
                db.execSQL("DROP TABLE `DatabaseAuthorizationToken`")
                // The old table must be dropped first, or the rename would collide with the
                // existing name.
                db.execSQL("ALTER TABLE `_new_DatabaseAuthorizationToken` RENAME TO `DatabaseAuthorizationToken`")
                logger.logEndTransaction()
                db.setTransactionSuccessful()
                db.endTransaction()
            }
        }

        /*
            Simple helper method that parses the JWT and returns the latest issued one.
         */
        private fun getLatestJWT(current: Auth?, tmpJwt: String?, tmpRefresh: String?): Auth? {
            // Returns the newer of current and the parsed row. For example, current issuedAt 100
            // and row issuedAt 200 return the row, while row issuedAt 50 keeps current. Any
            // exception from Auth.parseJwt reaches the catch in migrate.
            return if (null != tmpJwt && null != tmpRefresh) {
                // Save only the latest
                val tmpAuth = Auth.parseJwt(tmpJwt, tmpRefresh, isAuthenticated = false)
                // The comparison is strict, so on equal issuedAt the earlier-read row wins.
                if ((current == null) || (tmpAuth.claims.issuedAt > current.claims.issuedAt)) {
                    tmpAuth
                } else {
                    current
                }
            } else {
                current
            }
        }
    }

    /**
     * Rebuilds DatabaseOptionItem with a composite (optionId, parentId) key, so one option can
     * appear under several parents. It also gives DatabaseFormOptionItemCrossRef a text parentId
     * that links to those rows.
     */
    private val migration12to13 = object : Migration(12, 13) {
        private val TAG = "Migration12to13"
        private val logger = Logger.getLogger(TAG)
        override fun migrate(db: SupportSQLiteDatabase) {
            db.beginTransaction()
            logger.log(Level.INFO, "Migration transaction begin")
            // parentId is the new discriminator. It is filled from one of three old
            // cross-reference tables below.
            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS `_new_DatabaseOptionItem` (
                `optionId` TEXT NOT NULL,
                `title` TEXT,
                `type` TEXT NOT NULL,
                `sortId` INTEGER NOT NULL,
                `optionValue` TEXT DEFAULT NULL,
                `parentId` TEXT NOT NULL,
                PRIMARY KEY(`optionId`,`parentId`)
                )
                """.trimIndent()
            )
            // The new cross-reference keeps its cascade to DatabaseSelectInput and replaces the
            // old optionId link with a text parentId.
            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS `_new_DatabaseFormOptionItemCrossRef` (
                `parentSectionId` INTEGER NOT NULL,
                `parentId` TEXT NOT NULL,
                PRIMARY KEY(`parentSectionId`,`parentId`),
                FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSelectInput`(`parentSectionId`) ON UPDATE CASCADE ON DELETE CASCADE
                )
                """.trimIndent()
            )

            // Create the DatabaseItemWithInteractionsCrossRef table if it is missing.
            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS `DatabaseItemWithInteractionsCrossRef` (
                `itemId` INTEGER NOT NULL,
                `parentId` TEXT NOT NULL,
                PRIMARY KEY(`itemId`,`parentId`),
                FOREIGN KEY(`itemId`) REFERENCES `DatabaseItemWithInteractions`(`itemId`) ON UPDATE CASCADE ON DELETE CASCADE
                )
                """.trimIndent()
            )

            // The index is created with IF NOT EXISTS, so this step is harmless when the table and
            // index already exist.
            db.execSQL(
                """
                CREATE INDEX IF NOT EXISTS `index_DatabaseItemWithInteractionsCrossRef_parentId`
                ON `DatabaseItemWithInteractionsCrossRef` (`parentId`)
                """.trimIndent()
            )
            // Unlike 7→8, a failure here is rethrown. Because endTransaction then runs without
            // setTransactionSuccessful, every statement above, including the CREATE TABLE steps,
            // is rolled back.
            try {
                // The inner JOIN means an option item with no row in any of the three
                // cross-reference sources is not copied. OR REPLACE lets a later row with the same
                // (optionId, parentId) overwrite an earlier one.
                db.execSQL(
                    """
                    INSERT OR REPLACE INTO _new_DatabaseOptionItem (optionId, title, type, sortId, optionValue, parentId)
                    SELECT DatabaseOptionItem.optionId as optionId, title, type, sortId, optionValue, DatabaseOptionItemCrossRef.entryId as parentId
                    FROM DatabaseOptionItem
                    JOIN DatabaseOptionItemCrossRef ON DatabaseOptionItem.optionId=DatabaseOptionItemCrossRef.optionId
                    """.trimIndent()
                )
                // The second source uses the selection cross-reference id as parentId.
                db.execSQL(
                    """
                    INSERT OR REPLACE INTO _new_DatabaseOptionItem (optionId, title, type, sortId, optionValue, parentId)
                    SELECT DatabaseOptionItem.optionId as optionId, title, type, sortId, optionValue, DatabaseFormOptionItemSelectionCrossRef.id as parentId
                    FROM DatabaseOptionItem
                    JOIN DatabaseFormOptionItemSelectionCrossRef ON DatabaseOptionItem.optionId=DatabaseFormOptionItemSelectionCrossRef.optionId
                    """.trimIndent()
                )

                // The third source builds a synthetic parentId. For parentSectionId 42 the value
                // is 'FormOptionItemCrossRef42', which must match the value produced at the
                // cross-reference copy below.
                db.execSQL(
                    """
                    INSERT OR REPLACE INTO _new_DatabaseOptionItem (optionId, title, type, sortId, optionValue, parentId)
                    SELECT DatabaseOptionItem.optionId as optionId, title, type, sortId, optionValue,
                        'FormOptionItemCrossRef' || CAST(DatabaseFormOptionItemCrossRef.parentSectionId AS VARCHAR(255)) as parentId
                    FROM DatabaseOptionItem
                    JOIN DatabaseFormOptionItemCrossRef ON DatabaseOptionItem.optionId=DatabaseFormOptionItemCrossRef.optionId
                    """.trimIndent()
                )

                // Uses the same synthetic string, so these rows join to the option items inserted
                // above. Several old rows for one section collapse into one row, because the key
                // (parentSectionId, parentId) depends only on parentSectionId.
                db.execSQL(
                    """
                    INSERT OR REPLACE INTO _new_DatabaseFormOptionItemCrossRef (parentSectionId, parentId)
                    SELECT DatabaseFormOptionItemCrossRef.parentSectionId,
                        'FormOptionItemCrossRef' || CAST(DatabaseFormOptionItemCrossRef.parentSectionId AS VARCHAR(255)) as parentId
                    FROM DatabaseFormOptionItemCrossRef
                    """.trimIndent()
                )

                // Delete the old tables & rename the new ones.
                db.execSQL("DROP TABLE `DatabaseOptionItem`")
                // Each DROP must precede its rename because the target names are still taken until
                // then.
                db.execSQL("ALTER TABLE `_new_DatabaseOptionItem` RENAME TO `DatabaseOptionItem`")
                db.execSQL("DROP TABLE `DatabaseFormOptionItemCrossRef`")
                db.execSQL("ALTER TABLE `_new_DatabaseFormOptionItemCrossRef` RENAME TO `DatabaseFormOptionItemCrossRef`")
                // The index is created after the rename, so it is attached to the final table
                // name.
                db.execSQL(
                    """
                    CREATE INDEX IF NOT EXISTS `index_DatabaseFormOptionItemCrossRef_parentId`
                    ON `DatabaseFormOptionItemCrossRef` (`parentId`)
                    """.trimIndent()
                )
                logger.logEndSuccess()
                // The transaction is flagged as successful only after every copy, drop and rename
                // has succeeded.
                db.setTransactionSuccessful()
            } catch (e: Exception) {
                logger.logEndFailure(e)
                throw e
            } finally {
                logger.logEndTransaction()
                db.endTransaction()
            }
        }
    }

    /**
     * Moves token rows out of this database into AuthorizationDatabase, then drops
     * DatabaseAuthorizationToken here. The drop only happens after every row has been saved and
     * read back.
     */
    private val migration13to14 = object : Migration(13, 14) {
        private val TAG = "Migration13to14"
        private val logger = Logger.getLogger(TAG)
        override fun migrate(db: SupportSQLiteDatabase) {
            db.beginTransaction()
            logger.log(Level.INFO, "Migration transaction begin")
            try {
                // Retrieve all of the old auth rows.
                val oldTokens = ArrayList<DatabaseAuthorizationToken>()
                // All four columns are read with getString or getInt with no null check, relying
                // on the NOT NULL columns created in 7→8.
                val cursor = db.query("SELECT jwt, refreshToken, isAuthenticated, lastEventId FROM DatabaseAuthorizationToken")
                val jwtColumn = cursor.getColumnIndex("jwt")
                val refreshTokenColumn = cursor.getColumnIndex("refreshToken")
                val isAuthenticatedColumn = cursor.getColumnIndex("isAuthenticated")
                val lastEventIdColumn = cursor.getColumnIndex("lastEventId")
                while (cursor.moveToNext()) {
                    val jwt: String = cursor.getString(jwtColumn)
                    val refreshToken: String = cursor.getString(refreshTokenColumn)
                    // isAuthenticated is stored as an integer: 1 maps to true and any other value
                    // to false.
                    val isAuthenticated = cursor.getInt(isAuthenticatedColumn) == 1
                    val lastEventId: String = cursor.getString(lastEventIdColumn)
                    val authToken = DatabaseAuthorizationToken(jwt, refreshToken, lastEventId, isAuthenticated)
                    oldTokens.add(authToken)
                }

                // Migrate all the existing auth rows to the new auth database.
                logger.log(Level.INFO, "Migrate existing auth tokens: ${oldTokens.size}")
                // Each row is saved and then read back by its isAuthenticated value, which mirrors
                // the one-row-per-flag key.
                for (tmpAuth in oldTokens) {
                    logger.log(Level.INFO, "Migrate auth entry start")

                    // Insert.
                    runBlocking {
                        authDatabase.authDao().save(tmpAuth)
                    }

                    // Verify insert.
                    runBlocking {
                        // A missing row or a mismatched field throws IllegalStateException. The
                        // catch logs and rethrows it, and the local transaction rolls back without
                        // dropping the table. lastEventId is saved but not compared.
                        val retrieved = checkNotNull(authDatabase.authDao().read(tmpAuth.isAuthenticated))
                        check(retrieved.isAuthenticated == tmpAuth.isAuthenticated) { "isAuthenticated" }
                        check(retrieved.jwt == tmpAuth.jwt) { "jwt" }
                        check(retrieved.refreshToken == tmpAuth.refreshToken) { "refreshToken" }
                    }

                    logger.log(Level.INFO, "Migrate auth entry end")
                }

                logger.logEndSuccess()

                // Delete the old table.
                db.execSQL("DROP TABLE `DatabaseAuthorizationToken`")

                // Done.
                db.setTransactionSuccessful()
            } catch (e: Exception) {
                logger.logEndFailure(e)
                throw e
            } finally {
                logger.logEndTransaction()
                db.endTransaction()
            }
        }
    }

    /**
     * Lists the three hand-written migrations. Each entry's start and end versions come from its
     * Migration constructor arguments.
     */
    val allMigrations: Array<Migration> = arrayOf(
        migration7to8,
        migration12to13,
        migration13to14
    )

    /**
     * Logs only the exception message at INFO level, with no stack trace.
     */
    private fun Logger.logEndFailure(e: Exception) {
        log(Level.INFO, "Migration failure: ${e.message}")
    }

    private fun Logger.logEndSuccess() {
        log(Level.INFO, "Migration end successful")
    }

    private fun Logger.logEndTransaction() {
        log(Level.INFO, "Migration transaction end")
    }

    /**
     * The Factory lambda calls the one-argument constructor, so authDatabase takes its default
     * from AuthorizationDatabase.getInstance.
     */
    companion object Factory : SingletonHolder<Migrations, Context>({ context -> Migrations(context) })
}
