/*
 * Keeps the current Profile in memory, loaded at startup from the first Profile record in Realm
 * and reloaded after each successful fetch. Fetching, clearing and transaction checks are
 * delegated to the backend handlers.
 */
package com.obdario.service

import com.obdario.backend.profile.BasicProfileInfoHandler
import com.obdario.backend.profile.TransactionHandler
import com.obdario.backend.profile.VouchersHandler
import com.obdario.event.Event
import com.obdario.event.ProfileDataSaved
import com.obdario.model.booking.Flight
import com.obdario.model.profile.Profile
import com.vicpin.krealmextensions.queryFirst

object ProfileService {
    var profile: Profile? = Profile().queryFirst()

    fun fetchBasicInfo(completion: ((Boolean) -> Unit)?) {
        BasicProfileInfoHandler.fetchProfileData { success: Boolean ->
            if (success) {
                profile = Profile().queryFirst()
            }
            // The sticky event is posted whether or not the fetch succeeded, so subscribers have
            // to check the profile themselves.
            Event.getBus().postSticky(ProfileDataSaved())
            completion?.invoke(success)
        }
    }

    fun fetchVouchersData() = VouchersHandler.fetchVoucherData(null)

    fun fetchTransactionData() = TransactionHandler.fetchTransactionsData()

    fun clearProfile() {
        profile = null
        BasicProfileInfoHandler.truncate()
        VouchersHandler.clearVouchersFromDb()
        TransactionHandler.truncate()
    }

    /**
     * Returns false when no profile is loaded, without asking TransactionHandler.
     */
    fun noTransactionAboutFlight(flight: Flight): Boolean {
        return profile?.let {
            TransactionHandler.noTransactionAboutFlight(flight)
        } ?: false
    }
}
