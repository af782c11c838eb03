/*
 * Runs the AuthorizationTokenDao operations as SQL on connections taken from the database. The
 * constructor builds one adapter per entity operation. insert, update and updateLastEventId pass
 * their objects to those adapters, while read and deleteUserVerificationToken prepare their own
 * statements. The delete and update adapters match rows on isAuthenticated alone, which makes it
 * the entity's key, so the table holds at most one authenticated token and one unauthenticated
 * token. Every write runs inside a transaction, and read runs read-only without one.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

import com.salesforce.android.smi.database.room.model.DatabaseAuthorizationToken
import com.salesforce.android.smi.database.room.model.partialEntities.AuthorizationLastEventIdUpdate

public class AuthorizationTokenDao_Impl(
  __db: RoomDatabase,
) : AuthorizationTokenDao() {
  /**
   * performSuspending uses this database to get connections and open transactions.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfDatabaseAuthorizationToken: EntityInsertAdapter<DatabaseAuthorizationToken>

  private val __deleteAdapterOfDatabaseAuthorizationToken: EntityDeleteOrUpdateAdapter<DatabaseAuthorizationToken>

  private val __updateAdapterOfDatabaseAuthorizationToken: EntityDeleteOrUpdateAdapter<DatabaseAuthorizationToken>

  private val __updateAdapterOfAuthorizationLastEventIdUpdateAsDatabaseAuthorizationToken: EntityDeleteOrUpdateAdapter<AuthorizationLastEventIdUpdate>
  init {
    this.__db = __db
    // Because of INSERT OR IGNORE, inserting a token whose isAuthenticated value already has a row
    // leaves the table unchanged, and the returned row id is -1.
    this.__insertAdapterOfDatabaseAuthorizationToken = object : EntityInsertAdapter<DatabaseAuthorizationToken>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseAuthorizationToken` (`jwt`,`refreshToken`,`lastEventId`,`isAuthenticated`) VALUES (?,?,?,?)"

      // Bind positions follow the query's column list: 1 jwt, 2 refreshToken, 3 lastEventId, and 4
      // isAuthenticated stored as 1 or 0.
      protected override fun bind(statement: SQLiteStatement, entity: DatabaseAuthorizationToken) {
        statement.bindText(1, entity.jwt)
        statement.bindText(2, entity.refreshToken)
        statement.bindText(3, entity.lastEventId)
        val _tmp: Int = if (entity.isAuthenticated) 1 else 0
        statement.bindLong(4, _tmp.toLong())
      }
    }
    // Deletes by the key alone, so any token carrying the same flag removes the stored row
    // whatever its jwt is.
    this.__deleteAdapterOfDatabaseAuthorizationToken = object : EntityDeleteOrUpdateAdapter<DatabaseAuthorizationToken>() {
      protected override fun createQuery(): String = "DELETE FROM `DatabaseAuthorizationToken` WHERE `isAuthenticated` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseAuthorizationToken) {
        val _tmp: Int = if (entity.isAuthenticated) 1 else 0
        statement.bindLong(1, _tmp.toLong())
      }
    }
    this.__updateAdapterOfDatabaseAuthorizationToken = object : EntityDeleteOrUpdateAdapter<DatabaseAuthorizationToken>() {
      // The flag is bound in both SET and WHERE from the same entity, so update can overwrite the
      // other columns but cannot move a token to the other flag. For example, updating with
      // isAuthenticated=true rewrites only the row whose isAuthenticated is 1.
      protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseAuthorizationToken` SET `jwt` = ?,`refreshToken` = ?,`lastEventId` = ?,`isAuthenticated` = ? WHERE `isAuthenticated` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseAuthorizationToken) {
        statement.bindText(1, entity.jwt)
        statement.bindText(2, entity.refreshToken)
        statement.bindText(3, entity.lastEventId)
        val _tmp: Int = if (entity.isAuthenticated) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.isAuthenticated) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
      }
    }
    this.__updateAdapterOfAuthorizationLastEventIdUpdateAsDatabaseAuthorizationToken = object : EntityDeleteOrUpdateAdapter<AuthorizationLastEventIdUpdate>() {
      // Only lastEventId really changes, because isAuthenticated is set to the same value it is
      // matched on, and jwt and refreshToken keep their stored values.
      protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseAuthorizationToken` SET `isAuthenticated` = ?,`lastEventId` = ? WHERE `isAuthenticated` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AuthorizationLastEventIdUpdate) {
        val _tmp: Int = if (entity.isAuthenticated) 1 else 0
        statement.bindLong(1, _tmp.toLong())
        statement.bindText(2, entity.lastEventId)
        val _tmp_1: Int = if (entity.isAuthenticated) 1 else 0
        statement.bindLong(3, _tmp_1.toLong())
      }
    }
  }

  /**
   * The false, true arguments make this a write that runs inside a transaction.
   */
  public override suspend fun insert(obj: DatabaseAuthorizationToken): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfDatabaseAuthorizationToken.insertAndReturnId(_connection,
        obj)
    _result
  }

  /**
   * Returns one id per list element in list order, with -1 for each element the ignore rule
   * skipped.
   */
  public override suspend fun insert(obj: List<DatabaseAuthorizationToken>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfDatabaseAuthorizationToken.insertAndReturnIdsList(_connection,
        obj)
    _result
  }

  public override suspend fun update(obj: DatabaseAuthorizationToken): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    // handle returns the number of rows the statement changed, which is 0 when no row has the
    // object's flag.
    _result += __updateAdapterOfDatabaseAuthorizationToken.handle(_connection, obj)
    _result
  }

  /**
   * Writes through the partial-entity adapter, so only the columns of
   * AuthorizationLastEventIdUpdate are touched.
   */
  public override suspend fun updateLastEventId(update: AuthorizationLastEventIdUpdate): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result +=
        __updateAdapterOfAuthorizationLastEventIdUpdateAsDatabaseAuthorizationToken.handle(_connection,
        update)
    _result
  }

  public override suspend fun read(isAuthenticated: Boolean): DatabaseAuthorizationToken? {
    val _sql: String = "SELECT * FROM DatabaseAuthorizationToken WHERE isAuthenticated=? LIMIT 1"
    // The true, false arguments make this read-only and run it without a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (isAuthenticated) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        // Columns are looked up by name, so the column order of SELECT * does not matter, and a
        // missing column throws.
        val _columnIndexOfJwt: Int = getColumnIndexOrThrow(_stmt, "jwt")
        val _columnIndexOfRefreshToken: Int = getColumnIndexOrThrow(_stmt, "refreshToken")
        val _columnIndexOfLastEventId: Int = getColumnIndexOrThrow(_stmt, "lastEventId")
        val _columnIndexOfIsAuthenticated: Int = getColumnIndexOrThrow(_stmt, "isAuthenticated")
        val _result: DatabaseAuthorizationToken?
        if (_stmt.step()) {
          val _tmpJwt: String
          _tmpJwt = _stmt.getText(_columnIndexOfJwt)
          val _tmpRefreshToken: String
          _tmpRefreshToken = _stmt.getText(_columnIndexOfRefreshToken)
          val _tmpLastEventId: String
          _tmpLastEventId = _stmt.getText(_columnIndexOfLastEventId)
          val _tmpIsAuthenticated: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsAuthenticated).toInt()
          // The flag is stored as an integer, and any nonzero value reads back as true.
          _tmpIsAuthenticated = _tmp_1 != 0
          _result = DatabaseAuthorizationToken(_tmpJwt,_tmpRefreshToken,_tmpLastEventId,_tmpIsAuthenticated)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding or reading throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteUserVerificationToken() {
    val _sql: String = "DELETE FROM DatabaseAuthorizationToken WHERE isAuthenticated=1"
    // Runs the delete inside a write transaction and does not report how many rows it removed.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No converter classes are needed, since every column is text or a 0/1 flag.
     */
    public fun getRequiredConverters(): List<KClass<out Any>> = emptyList()
  }
}
