/*
 * Builds the app's single shared HTTP client, assembles the header sets that different kinds of
 * request send, and maps failed responses to BackendError values. Each header builder makes a new
 * list on every call, so token, installation GUID, remote-config header and sensor data are read
 * fresh each time. errorFrom checks in a fixed order: success range, expired token, edge-server
 * block, then add-journey body status, with NETWORK_ERROR as the fallback.
 */
package com.obdario.backend

import com.akamai.botman.CYFMonitor
import com.obdario.Configuration
import com.obdario.WifiWhitelist
import com.obdario.login.CredentialsHandler
import com.obdario.model.AddAJourneyResponse
import com.obdario.service.ObdarioInstallationGuid
import com.obdario.service.RemoteConfService
import com.google.common.collect.FluentIterable
import com.google.gson.Gson
import com.loopj.android.http.AsyncHttpClient
import cz.msebera.android.httpclient.Header
import cz.msebera.android.httpclient.message.BasicHeader
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

object Backend {

	/**
	 * Object properties initialize in declaration order, so http must stay above wifiWhitelist,
	 * which receives it as a constructor argument.
	 */
	val http = setup()

	val wifiWhitelist = WifiWhitelist(http)

	private fun setup(): AsyncHttpClient {
		val client = AsyncHttpClient()
		// The 120-second timeout is in milliseconds; with zero retries the 1.5-second retry delay
		// never applies.
		client.setTimeout(120_000)
		client.setMaxRetriesAndTimeout(0, 1_500)
		// With redirects off, a 3xx reaches the response handler as-is, and errorFrom counts it as
		// NO_ERROR.
		client.setEnableRedirects(false)
		return client
	}

	/**
	 * The oauth_token header is added only when a token is stored; unlike alwaysHeaders, no
	 * remote-config or sensor header is sent.
	 */
	fun authenticationHeaders(): Array<Header> {
		val headers = ArrayList<Header>(5)
		val token = CredentialsHandler.getToken()
		if (token != null) {
			headers.add(BasicHeader("oauth_token", token))
		}
		headers.add(BasicHeader("Accept", "text/html"))
		addClientIdHeader(headers)
		return headers.toTypedArray()
	}

	/**
	 * Header order is client id, optional remote-config header, then sensor data.
	 */
	fun alwaysHeaders(): Array<Header> {
		val headers = ArrayList<Header>(5)
		addClientIdHeader(headers)
		addExtraHeader(headers)
		addSensorDataHeader(headers)
		return headers.toTypedArray()
	}

	/**
	 * The API key is chosen per operation and omitted when Configuration has none for it.
	 */
	fun authenticationHeadersAwsApiGw(operation: Operation): Array<Header> {
		val headers = ArrayList<Header>(5)
		val token = CredentialsHandler.getToken()
		if (token != null) {
			headers.add(BasicHeader("oauth_token", token))
		}
		addClientIdHeader(headers)

		val apiKey = Configuration.getApigwKeyIdByOperation(operation)
		if (apiKey != null) {
			headers.add(BasicHeader("x-api-key", apiKey))
		}
		headers.add(BasicHeader("Accept", "application/json"))
		headers.add(BasicHeader("Accept-Encoding", "gzip"))
		return headers.toTypedArray()
	}

	/**
	 * The installation GUID is sent only when the configuration flag is on.
	 */
	private fun addClientIdHeader(headers: ArrayList<Header>) {
		if (Configuration.ADD_CLIENT_ID_HTTP_HEADER) {
			headers.add(BasicHeader("X-Client-Id", "${ObdarioInstallationGuid.getInstallationGuid()}"))
		}
	}

	private fun addExtraHeader(headers: ArrayList<Header>) {
		// Key and value both come from remote config and are used only while the feature is
		// enabled there.
		if (RemoteConfService.extraHeaderEnabled) {
			headers.add(BasicHeader(RemoteConfService.extraHeaderKey, RemoteConfService.extraHeaderValue))
		}
	}

	private fun addSensorDataHeader(headers: ArrayList<Header>) {
		val sensorData = CYFMonitor.getSensorData()
		headers.add(BasicHeader("X-acf-sensor-data", sensorData))
	}

	/**
	 * Starts from alwaysHeaders with the User-Agent replaced, then appends browser-style Accept
	 * and Accept-Language values.
	 */
	fun loginHeaders(): Array<Header> {
		val headers = headersWithUserAgent(alwaysHeaders(), Configuration.USER_AGENT)

		return FluentIterable.from(headers)
			.append(BasicHeader("Accept", "*/*"))
			.append(BasicHeader("Accept-Language", "en-gb"))
			.toArray(Header::class.java)
	}

	/**
	 * Any existing User-Agent is dropped whatever its case, so the result always holds exactly one
	 * User-Agent, placed last.
	 */
	fun headersWithUserAgent(headers: Array<Header>, userAgent: String): Array<Header> {
		return FluentIterable.from(headers)
			.filter { header: Header? -> !isUserAgentHeader(header) }
			.append(BasicHeader("User-Agent", userAgent))
			.toArray(Header::class.java)
	}

	private fun isUserAgentHeader(header: Header?): Boolean {
		// A null header gives null here, which is not equal to the string, so nulls are kept by
		// the filter.
		return header?.name?.lowercase() == "user-agent"
	}

	fun errorFrom(operation: Operation, statusCode: Int, headers: Array<Header>?, jsonString: String?): BackendError {
		// Codes 1 to 399 are success; 0 or a negative code falls through to the error checks.
		if (statusCode > 0 && statusCode < 400) return BackendError.NO_ERROR

		// A 401 or 403 counts as an expired token only for operations the API gateway serves; a
		// 400 whose body mentions expired_accessToken counts for any operation. Because this runs
		// first, a 403 on a gateway operation is TOKEN_EXPIRED even if an AkamaiGHost header is
		// present.
		if ((Configuration.apiGwSupportsOperation(operation) && (statusCode == HTTP_UNAUTHORIZED || statusCode == HTTP_FORBIDDEN)) || (jsonString != null && statusCode == HTTP_BAD_REQUEST && jsonString.contains("expired_accessToken"))
		) {
			return BackendError.TOKEN_EXPIRED
		}

		if (statusCode == HTTP_FORBIDDEN && headers != null) {
			headers.forEach { header ->
				if (header.name == "AkamaiGHost") {
					return BackendError.AKAMAI_ERROR
				}
			}
		}

		// Only add-journey bodies are parsed. A missing response or status becomes an empty
		// string, giving ADD_JOURNEY_NOT_FOUND, as does any unlisted status; for example
		// "group_booking" gives ADD_JOURNEY_GROUP_BOOKING.
		if (operation == Operation.ADD_A_JOURNEY) {
			return try {
				val response = Gson().fromJson(jsonString, AddAJourneyResponse::class.java)
				when (response?.status ?: "") {
					"server_error" -> BackendError.SERVER_ERROR
					"other_ff_already_exists" -> BackendError.ADD_JOURNEY_OTHER_FF_EXISTS
					"names_dont_match" -> BackendError.ADD_JOURNEY_NAMES_DONT_MATCH
					"frequent_flyer_already_exist" -> BackendError.ADD_JOURNEY_FF_ALREADY_EXISTS
					"group_booking" -> BackendError.ADD_JOURNEY_GROUP_BOOKING
					"no_flights_corresponding_to_ff_company" -> BackendError.ADD_JOURNEY_NO_FLIGHTS_FOR_FF_COMPANY
					"no_future_flights_found" -> BackendError.ADD_JOURNEY_NO_FUTURE
					"ffnumber_not_validated" -> BackendError.ADD_JOURNEY_FF_NOT_VALIDATED
					else -> BackendError.ADD_JOURNEY_NOT_FOUND
				}

			} catch (e: Exception) {
				// A body that is not valid JSON makes Gson throw and ends here.
				BackendError.NETWORK_ERROR
			}
		} else {
			return BackendError.NETWORK_ERROR
		}
	}

	fun errorFrom(operation: Operation, statusCode: Int, body: ByteArray?): BackendError {
		// No headers are passed, so the AkamaiGHost check can never match from this overload; a
		// null body is passed as an empty string.
		return errorFrom(operation, statusCode, null, if (body == null) "" else String(body))
	}
}
