/*
 * Keeps account data in step between the remote account service, a local account table and a
 * preferences DataStore. A full fetch replaces the local account, stores the member number in
 * DataStore and returns the result carrying the saved entity. Later reads, such as the account
 * flow, the passport view and the travel preference keys, come from the local copy rather than the
 * network. Saving travel preferences first calls the remote service and patches the local account
 * only after that call succeeds.
 */
package com.obdario.data.account.repo

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import com.obdario.ObdarioApplication
import com.obdario.data.account.join.JoinPayload
import com.obdario.data.account.model.AccountEntity
import com.obdario.data.account.model.PassportInformationPayload
import com.obdario.data.account.model.TravelPreferencesPayload
import com.obdario.data.common.model.DataStoreKeys
import com.obdario.domain.common.Result
import com.obdario.ui.account.profile.model.PreferredKeys
import com.obdario.util.extensions.getDB

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

import org.koin.core.annotation.Factory

@Factory
class AccountRepository(
    private val accountLocal: AccountDao = ObdarioApplication.context.getDB().accountDao(),
    private val accountRemote: AccountRemote,
    private val joinFPlusRemote: JoinFPlusRemote = JoinFPlusRemote.getInstance(),
    private val dataStore: DataStore<Preferences>,
) {
    /**
     * When a submitted seat or meal preference equals this value, the local profile stores null
     * for it instead of the value.
     */
    private val REMOVE_CODE = "Remove"

    suspend fun joinObdarioPlus(payload: JoinPayload) =
        joinFPlusRemote.joinObdarioPlus(payload)

    /**
     * On an error the result is returned unchanged and nothing local is written.
     */
    suspend fun fetchAndSaveAccountData() =
        when (val res = accountRemote.getAccountData()) {
            is Result.Error -> res
            is Result.Success -> {
                val entity = AccountEntity.from(res.value)
                accountLocal.replace(entity)
                // A missing profile or member number is stored as an empty string, so
                // getMemberNumber then returns empty instead of null.
                val memberNumber = entity.profileData?.memberNumber.orEmpty()
                saveMemberNumber(memberNumber)
                res.map { entity }
            }
        }

    fun getAccountLocal(): Flow<AccountEntity?> =
        accountLocal.find()

    private suspend fun saveMemberNumber(memberNumber: String) =
        dataStore.updateData { preferences ->
            preferences.toMutablePreferences().apply {
                set(DataStoreKeys.memberNumber, memberNumber)
            }
        }


    /**
     * Reads only the current snapshot and gives null just when the key has never been written.
     */
    suspend fun getMemberNumber(): String? = dataStore.data.map { preferences ->
        preferences[DataStoreKeys.memberNumber]
    }.firstOrNull()

    suspend fun fetchAccountFormMetadataRaw() = accountRemote.fetchAccountFormMetadata()

    suspend fun saveTravelPreferences(
        payload: TravelPreferencesPayload
    ): Result<*> {
        val result = accountRemote.saveTravelPreferences(payload)
        if (result is Result.Success) {
            // Nothing is patched when no account is cached, and a null profile stays null after
            // copy.
            val current = accountLocal.findOnce()
            if (current != null) {
                val updatedProfile = current.profileData?.copy(
                    preferredSeatType = if (payload.travelProfile.seatPreference == REMOVE_CODE) null else payload.travelProfile.seatPreference,
                    preferredMealType = if (payload.travelProfile.mealPreference == REMOVE_CODE) null else payload.travelProfile.mealPreference
                )
                val updatedAccount = current.copy(profileData = updatedProfile)
                accountLocal.replace(updatedAccount)
            }
        }
        return result
    }

    suspend fun preferredTravelPrefKeys(): PreferredKeys? {
        // Null means no cached account, while each key inside may still be null on its own.
        val entity = accountLocal.findOnce() ?: return null
        return PreferredKeys(
            seatPrefKey = entity.profileData?.preferredSeatType,
            mealPrefKey = entity.profileData?.preferredMealType
        )
    }

    /**
     * Emits null when the account, its profile or its passport is missing, and follows each
     * emission of getAccountLocal.
     */
    fun getPassportInfoLocal(): Flow<PassportInformationPayload?> = getAccountLocal().map { entity ->
        entity?.profileData?.passport?.let { passport ->
            PassportInformationPayload(
                passportCountry = passport.passportCountry,
                passportIssueDate = passport.passportIssueDate,
                passportExpirationDate = passport.passportExpirationDate,
                passportNumber = passport.passportNumber
            )
        }
    }


    suspend fun addFPlusCardToGoogleWallet(): String? = accountRemote.addFPlusCardToGoogleWallet()
}
