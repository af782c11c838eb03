/*
 * Sealed base for device registration request bodies, holding the push service provider that both
 * subclasses default to PUSH_SERVICE_PROVIDER; each subclass has a generated Moshi adapter.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.squareup.moshi.JsonClass

internal sealed class RegisterDeviceRequest(
    val pushServiceProvider: String
) {
    @JsonClass(generateAdapter = true)
    class RegisterPushNotificationsRequest(
            val deviceToken: String,
            pushServiceProvider: String = PUSH_SERVICE_PROVIDER
    ) : RegisterDeviceRequest(
            pushServiceProvider = pushServiceProvider
    )

    @JsonClass(generateAdapter = true)
    class RegisterCapabilitiesRequest(
        pushServiceProvider: String = PUSH_SERVICE_PROVIDER
    ) : RegisterDeviceRequest(
        pushServiceProvider = pushServiceProvider
    )

    companion object {
        /**
         * The default provider used when a request does not give one.
         */
        const val PUSH_SERVICE_PROVIDER = "FCM"
    }
}
