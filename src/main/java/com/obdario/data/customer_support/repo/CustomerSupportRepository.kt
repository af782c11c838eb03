/*
 * Connects the remote and local sources behind one shared instance. fetchAndSaveContactInfo
 * downloads the info in the saved or fallback language and stores the bytes unchanged.
 * getCustomerServiceInfo only reads the local copy, so it returns null until a fetch has
 * succeeded.
 */
package com.obdario.data.customer_support.repo

import com.obdario.data.language.repo.LanguageRepository

class CustomerSupportRepository private constructor(
    private val localSource: CustomerSupportLocal,
    private val remoteSource: CustomerSupportRemote,
    private val languageService: LanguageRepository
) {
    companion object {
        @Volatile
        private var instance: CustomerSupportRepository? = null

        /**
         * Only the first call's arguments are used; after that the cached instance is returned.
         */
        fun getInstance(
            localSource: CustomerSupportLocal = CustomerSupportLocal.getInstance(),
            remoteSource: CustomerSupportRemote = CustomerSupportRemote(),
            languageService: LanguageRepository = LanguageRepository
        ): CustomerSupportRepository {
            return instance ?: synchronized(this) {
                instance ?: CustomerSupportRepository(localSource, remoteSource, languageService).also { instance = it }
            }
        }
    }

    suspend fun fetchAndSaveContactInfo() {
        // A null download skips the save, so the earlier cached copy stays. The bytes are not
        // checked here, so invalid JSON is only caught when it is read.
        remoteSource.fetchContactInfo(languageService.getSavedOrFallbackLanguageCode())?.apply {
            localSource.saveContactInfo(this)
        }
    }

    /**
     * Never touches the network; it reflects whatever the last successful save stored.
     */
    suspend fun getCustomerServiceInfo() = localSource.getContactInfo()
}
