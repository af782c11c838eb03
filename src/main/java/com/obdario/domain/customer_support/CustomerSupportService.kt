/*
 * Provides customer support contact details, choosing the entry that fits the current account's
 * tier. fetchContactInfo asks the repository to fetch and save contact data. Both getters read it
 * back through getCustomerServiceInfo. getContactInfoForAllTiers converts every stored tier entry
 * without a profile, while getContactInfo uses the account profile to pick a single entry. One
 * instance is shared across the process through getInstance.
 */
package com.obdario.domain.customer_support

import com.obdario.base.bdui.domain.model.TierLevel
import com.obdario.data.customer_support.repo.CustomerSupportRepository
import com.obdario.domain.account.AccountService
import com.obdario.domain.customer_support.model.CustomerSupportInfo
import com.obdario.logger.Log

class CustomerSupportService private constructor(
    private val accountService: AccountService,
    private val customerSupportRepository: CustomerSupportRepository
) {
    companion object {
        @Volatile
        private var INSTANCE: CustomerSupportService? = null

        fun getInstance(
            accountService: AccountService = AccountService.getInstance(),
            customerSupportRepository: CustomerSupportRepository = CustomerSupportRepository.getInstance()
        ): CustomerSupportService {
            // Double-checked locking: the volatile read skips the lock once an instance exists,
            // and the second check inside the lock stops two racing threads from both creating
            // one. The arguments are used only by the first successful call; later calls ignore
            // them.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: CustomerSupportService(
                    accountService = accountService,
                    customerSupportRepository = customerSupportRepository
                ).also {
                    INSTANCE = it
                }
            }
        }
    }

    suspend fun fetchContactInfo() {
        customerSupportRepository.fetchAndSaveContactInfo()
    }

    suspend fun getContactInfoForAllTiers(): List<CustomerSupportInfo> {
        val customerServiceInfo = customerSupportRepository.getCustomerServiceInfo()?.customerServiceInfo
        // A missing payload or missing list gives an empty list rather than null, and each entry
        // has a null member number because no profile is passed.
        return customerServiceInfo?.map { CustomerSupportInfo.from(null, it) } ?: emptyList()
    }

    suspend fun getContactInfo(): CustomerSupportInfo? {
        val customerServiceInfo = customerSupportRepository.getCustomerServiceInfo()?.customerServiceInfo
        // A null list and an empty list are treated the same way: the error is logged and the
        // result is null.
        if (customerServiceInfo.isNullOrEmpty()) {
            Log.e("Customer service info doesn't exist")
            return null
        } else {
            val profile = accountService.profile.value
            // Guests get the guest tier; members fall back to the basic tier if their own tier is missing
            val customerSupportInfoForTier = if (profile == null) {
                // Guests get no fallback, so if there is no GUEST entry the lookup gives null.
                customerServiceInfo.firstOrNull { it.level == TierLevel.GUEST.tierName }
            } else {
                customerServiceInfo.firstOrNull { it.level == profile.tier.level.tierName } ?:
                customerServiceInfo.firstOrNull { it.level == TierLevel.BASIC.tierName }
            }
            // Reached when a guest has no GUEST entry, or when a member has neither their own tier
            // entry nor a BASIC entry.
            if (customerSupportInfoForTier == null) {
                Log.e("Customer service info for tier doesn't exist")
                return null
            }
            return CustomerSupportInfo.from(profile, customerSupportInfoForTier)
        }
    }
}
