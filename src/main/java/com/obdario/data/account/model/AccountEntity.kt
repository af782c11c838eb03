/*
 * Room row and serializable form of the account, holding a version, profile data and screen list;
 * from builds one out of an AccountResponse.
 */
package com.obdario.data.account.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdario.base.bdui.data.model.ScreenEntity
import kotlinx.serialization.Serializable

@Keep
@Entity(tableName = AccountEntity.TABLE_NAME)
@Serializable
data class AccountEntity(
    @PrimaryKey @ColumnInfo val id: Long = 0,
    val version: Int = 1,
    val profileData: ProfileDataEntity?,
    val screens: List<ScreenEntity>?
) {
    companion object {
        const val TABLE_NAME = "account"

        /**
         * Leaves id at its default 0 and falls back to version 1 when the response carries none.
         */
        fun from(
            accountResponse: AccountResponse
        ) = AccountEntity(
            version = accountResponse.version ?: 1,
            profileData = accountResponse.profileData,
            screens = accountResponse.screens
        )
    }
}
