/*
 * Keeps the guest account's screen list as one Room row in the account_guest table, also
 * serializable with kotlinx; from builds that row from a GuestResponse.
 */
package com.obdario.data.account.guest.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdario.base.bdui.data.model.ScreenEntity
import com.obdario.data.account.guest.GuestResponse
import kotlinx.serialization.Serializable

@Keep
@Entity(tableName = "account_guest")
@Serializable
data class GuestEntity(
    @PrimaryKey @ColumnInfo val id: Long = 0,
    val version: Int = 1,
    val screens: List<ScreenEntity>,
) {
    companion object {
        /**
         * Leaves id at its default 0, so every built entity shares one key, and a missing version
         * falls back to 1.
         */
        fun from(guestResponse: GuestResponse): GuestEntity =
            GuestEntity(
                version = guestResponse.version ?: 1,
                screens = guestResponse.screens,
            )
    }
}
