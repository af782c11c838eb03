package com.salesforce.android.smi.remote.internal.api.config

import com.salesforce.android.smi.network.internal.dto.response.agentavailability.AgentAvailabilityInfo
import com.salesforce.android.smi.network.internal.dto.response.businesshours.BusinessHoursResponse
import com.salesforce.android.smi.remote.internal.dto.response.remoteconfig.RemoteConfigurationResponse
import java.util.Locale
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit API to download an embedded service configuration.
 */
internal interface RemoteConfigApi {
    /**
     * @param esConfigName the embedded service configuration name
     * @param orgId the organization id
     * @param language the device locale's language tag
     * @param overrideLanguage an optional language overriding [language]
     */
    @GET("embeddedservice/v1/embedded-service-config")
    suspend fun getRemoteConfiguration(
        @Query("esConfigName") esConfigName: String,
        @Query("orgId") orgId: String,
        @Query("language") language: String = Locale.getDefault().toLanguageTag(),
        @Query("overrideLanguage") overrideLanguage: String? = null
    ): RemoteConfigurationResponse?

    @GET("embeddedservice/v1/agent-availability")
    suspend fun getAgentAvailability(
        @Query("orgId") orgId: String,
        @Query("esConfigName") esConfigName: String
    ): AgentAvailabilityInfo?

    @GET("embeddedservice/v1/businesshours")
    suspend fun getBusinessHours(
        @Query("orgId") orgId: String,
        @Query("esConfigName") esConfigName: String
    ): BusinessHoursResponse?

    companion object
}
