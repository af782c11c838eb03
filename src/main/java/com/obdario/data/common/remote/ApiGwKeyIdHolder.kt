package com.obdario.data.common.remote

import com.obdario.backend.Operation

/**
 * Holder class for Api Gateway API Key IDs needed in operations.
 */
@Deprecated("")
object ApiGwKeyIdHolder {
    /**
     * Map of operation to API key ID.
     */
    private val operationToKey = hashMapOf(
        Operation.PROFILE to "API_KEY_ID_PLACEHOLDER",
        Operation.PROFILE_TRANSACTIONS to "API_KEY_ID_PLACEHOLDER",
        Operation.REGISTER_NOTIFICATION_LISTENER to
                "API_KEY_ID_PLACEHOLDER",
        Operation.REGISTER_DEVICE to "API_KEY_ID_PLACEHOLDER",
        Operation.ADD_A_JOURNEY to "API_KEY_ID_PLACEHOLDER",
        Operation.ORDER to "API_KEY_ID_PLACEHOLDER",
        Operation.OFFERS to "API_KEY_ID_PLACEHOLDER",
        Operation.BUSINESS_UPGRADE to "API_KEY_ID_PLACEHOLDER",
        Operation.JOIN_OBDARIO_PLUS to "API_KEY_ID_PLACEHOLDER",
        Operation.CHECK_IN to "API_KEY_ID_PLACEHOLDER",
        Operation.CHECKOUT_URL_FETCH to "API_KEY_ID_PLACEHOLDER",
        Operation.FETCH_SEATMAP to "API_KEY_ID_PLACEHOLDER",
        Operation.PURCHASE_MEAL to "API_KEY_ID_PLACEHOLDER",
        Operation.GUEST to "API_KEY_ID_PLACEHOLDER",
        Operation.CONSENTS to "API_KEY_ID_PLACEHOLDER",
        Operation.PNS_REGISTER_DEVICE to "PNS_API_KEY_PLACEHOLDER",
        Operation.RESET_PASSWORD to "RESET_PASSWORD_API_KEY_PLACEHOLDER"
    )

    /**
     * Returns the API Gateway API Key ID to be used for the operation.
     *
     * @param operation [Operation] the operation for the API Key ID is needed.
     * @return the API Gateway API Key ID.
     */
    fun getApigwKeyIdByOperation(operation: Operation): String? = operationToKey[operation]
}
