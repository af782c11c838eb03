/*
 * Builds the Nordic Sky login URL and hands it to a callback. A logged-in user's app token is
 * posted as JSON to the vault endpoint, and the returned token is formatted into the login URL
 * template. Guests get that template with "guestUser" instead. The result arrives asynchronously
 * through the callback, which gets null when the vault answers with any status other than 200.
 */
package com.obdario.service

import com.obdario.Configuration
import com.obdario.login.CredentialsHandler
import com.obdario.serialization.Json
import com.obdario.widget.nordicsky.NordicSkyLoginData
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.json.jsonDeserializer
import com.github.kittinunf.fuel.json.responseJson
import org.json.JSONObject

object NordicSkyService {

  private fun generateHeaders() = mapOf(
    "Content-Type" to "application/json"
  )

  private fun getNordicSkyToken(loginToken: String, onResponse: ((Response) -> Unit)? = null) {
    val jsonParam = JSONObject()
    jsonParam.put("loginToken", loginToken)
    Fuel.post(Configuration.NORDIC_SKY_API_VAULT)
      .body(jsonParam.toString())
      .header(generateHeaders())
      .responseJson { _, res, _ -> onResponse?.let { it(res) } }
  }

  fun loginToNordicSky(callback: (url: String?) -> Unit) {
    if (CredentialsHandler.isLoggedIn()) {
      // A missing app token is sent as an empty string rather than skipping the request.
      getNordicSkyToken(CredentialsHandler.getToken() ?: "") { response ->

        if (response.statusCode == 200) {
          // Response body is parsed as JSON, then mapped to NordicSkyLoginData to read its token.
          val json = jsonDeserializer().deserialize(response)
          val token = Json.fromJson(json.content, NordicSkyLoginData::class.java).token
          callback(String.format(Configuration.NORDIC_SKY_API_LOGIN, token))
        } else callback(null)

      }
    } else callback(String.format(Configuration.NORDIC_SKY_API_LOGIN, "guestUser"))
  }
}
