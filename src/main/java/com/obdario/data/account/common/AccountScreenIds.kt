/*
 * Maps each account screen to the string id it is known by. fromScreenId does a linear search and
 * returns None for any unknown id.
 */
package com.obdario.data.account.common

import kotlinx.serialization.Serializable

@Serializable
enum class AccountScreenIds(val screenId: String) {
    MyAccount("ACCOUNT"),
    MyAccountGuest("ACCOUNT_GUEST"),
    Transactions("TRANSACTIONS"),
    Benefits("BENEFITS"),
    ContactUs("CONTACT_US"),
    Profile("PROFILE"),
    Settings("SETTINGS"),
    Card("CARD"),
    Login("LOGIN"),
    Join("JOIN"),
    Chat("LIVE_CHAT"),
    None("NONE"),
    EditTravelPreferences("EDIT_PROFILE_TRAVEL_PROFILE"),
    EditPassportInformation("EDIT_PROFILE_PASSPORT_INFORMATION")
    ;

    companion object {

        /**
         * Unmatched ids such as an empty string give None instead of throwing.
         */
        fun fromScreenId(screenId: String) =
            entries.find { it.screenId == screenId } ?: None
    }
}
