/*
 * Fills each pre-chat field's user input in place from a PreChatData, choosing the value by the
 * field's name. The same list comes back, so callers and the SDK see the mutated field objects.
 */
package com.obdario.ui.more.livechat

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.logger.Log
import com.obdario.ui.more.livechat.SmiConstants.FIELD_BOOKING_REFERENCE
import com.obdario.ui.more.livechat.SmiConstants.FIELD_EMAIL
import com.obdario.ui.more.livechat.SmiConstants.FIELD_FIRST_NAME
import com.obdario.ui.more.livechat.SmiConstants.FIELD_LANGUAGE
import com.obdario.ui.more.livechat.SmiConstants.FIELD_LAST_NAME
import com.obdario.ui.more.livechat.SmiConstants.FIELD_MEMBER_NUMBER
import com.obdario.ui.more.livechat.SmiConstants.FIELD_MEMBER_TIER
import com.obdario.ui.more.livechat.SmiConstants.FIELD_ORIGIN_APP
import com.obdario.ui.more.livechat.SmiConstants.ORIGIN_APP_VERSION
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

internal open class PopulatePreChat(
    private val data: PreChatData
) {

    /**
     * apply returns the caller's list itself, not a copy. Every field's userInput is overwritten
     * even if it already held a value, and an empty list is returned unchanged.
     */
    open fun populate(preChatFields: List<PreChatField>): List<PreChatField> = preChatFields.apply {
        forEach {
            it.userInput = when (it.name) {
                // Missing name, email and booking reference fall back to label-like placeholder
                // text, while missing member number, tier and language fall back to an empty
                // string.
                FIELD_FIRST_NAME -> data.firstName ?: "First name"
                FIELD_LAST_NAME -> data.lastName ?: "Last name"
                FIELD_EMAIL -> data.email ?: "Email"
                FIELD_MEMBER_NUMBER -> data.memberNumber ?: ""
                FIELD_MEMBER_TIER -> data.memberTier ?: ""
                // Sends the wrapped value of the order id. A null id gives the placeholder
                // instead.
                FIELD_BOOKING_REFERENCE -> data.orderId?.value ?: "Booking reference"
                FIELD_ORIGIN_APP -> ORIGIN_APP_VERSION
                FIELD_LANGUAGE -> data.language ?: ""
                else -> {
                    val exceptionMessage = "Unknown pre-chat key: ${it.name}"
                    Log.e(exceptionMessage)
                    FirebaseGA4Analytics.trackException(IllegalStateException(exceptionMessage))
                    ""
                }
            }
        }

    }

}
