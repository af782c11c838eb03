/*
 * Fetches the onboard menu catalog for a language over HTTP with Fuel, deserializes it into
 * CmsData and wraps the outcome in a Result.
 */
package com.obdario.data.cms.onboard_menu.repo

import com.obdario.Configuration
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.cms.onboard_menu.model.CmsData
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OnboardMenuRemote private constructor(private val analytics: FirebaseGA4Analytics) {

    suspend fun fetchOnboardMenu(languageCode: String): Result<CmsData> = try {

            val urlReq = Fuel.get(getOnboardingMealUrl(languageCode))
            // The request and its deserialization run on the IO dispatcher.
            val mealResponse = withContext(Dispatchers.IO) {
                urlReq.await(CmsData.Deserializer())
            }
            Result.success(mealResponse)

        } catch (throwable: Exception) {
            // Any Exception is reported to analytics and returned as a failure rather than thrown.
            analytics.trackException(throwable)
            Result.failure(throwable)
        }

    /**
     * The same language code fills both format placeholders of the configured catalog URL.
     */
    private fun getOnboardingMealUrl(languageCode: String) = String.format(Configuration.CMS_CATALOG, languageCode, languageCode)

    companion object {
        fun getInstance() = OnboardMenuRemote(FirebaseGA4Analytics)
    }
}
