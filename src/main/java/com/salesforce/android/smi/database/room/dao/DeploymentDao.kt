/*
 * Room DAO for deployments that adds a read of every stored row.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.salesforce.android.smi.database.room.model.DatabaseDeployment

@Dao
internal abstract class DeploymentDao : UpsertBaseDao<DatabaseDeployment>() {

    /**
     * Returns an empty list when the table is empty.
     */
    @Transaction
    @Query("SELECT * FROM Deployment")
    abstract suspend fun readAll(): List<DatabaseDeployment>
}
