/*
 * Fetches guest data from the remote source on the injected IO dispatcher, converts it to an
 * entity and replaces the stored local copy with it; the local copy can be read back later and is
 * deleted on logout.
 */
package com.obdario.data.account.guest

import com.obdario.ObdarioApplication
import com.obdario.data.account.guest.model.GuestEntity
import com.obdario.util.extensions.getDB
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.koin.core.annotation.Factory

@Factory
class GuestRepository(
    private val guestLocal: GuestDao = ObdarioApplication.context.getDB().guestDao(),
    private val guestRemote: GuestRemote,
    private val ioDispatcher: CoroutineDispatcher
) {

    suspend fun fetchAndSaveGuestData(): Result<GuestEntity> = withContext(ioDispatcher) {
        guestRemote.fetchGuestData().let { result ->
            val guestResponse = result.getOrNull()

            // A success with a null payload counts as a failure, so nothing is stored in that
            // case.
            if (result.isSuccess && guestResponse != null) {
                val guestEntity = GuestEntity.from(guestResponse)
                guestLocal.replace(guestEntity)
                Result.success(guestEntity)
            } else {
                // Supplies a generic exception when the failed result carries none.
                result.exceptionOrNull().let { exception ->
                    Result.failure<GuestEntity>(exception ?: Exception("Failed to fetch account data"))
                }
            }
        }
    }

    fun getGuestLocal() = guestLocal.find()

    suspend fun onLogout() {
        // Errors from deletion are swallowed, so logout never throws from here.
        runCatching { guestLocal.deleteAll() }
    }
}
