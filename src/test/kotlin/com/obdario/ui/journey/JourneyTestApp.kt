/*
 * Runs the app's real Koin graph and order database inside Robolectric, while one Ktor client on
 * OkHttp answers every backend call from a per-test lambda instead of the network. A test calls
 * start with its answer first, may then seed orders with storeOrder, builds view models that take
 * their repositories from Koin, and pumps the main looper with awaitUntil until the expected state
 * appears. stop undoes the global state afterwards. The requests list records each URL the app
 * asked for, so tests can check paths and query parameters.
 */
package com.obdario.ui.journey

import android.os.Looper
import com.google.firebase.FirebaseApp
import com.obdario.ObdarioApplication
import com.obdario.data.common.local.ObdarioDatabase
import com.obdario.data.order.local.OrderLocal
import com.obdario.data.order.remote.model.OrderResponse
import com.obdario.data.order.remote.model.orderJsonFormat
import com.obdario.di.AppModule
import com.obdario.di.viewModelModule
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.resources.Resources
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.ksp.generated.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's Koin graph and order store on Robolectric's application, with the backend answered
 * here: [answer] gets each request's path and returns the JSON body, or null for a 404.
 */
object JourneyTestApp {

    /**
     * Reflective handle on ObdarioApplication's private appContext field. start and stop write it
     * with a null receiver, which works only because the field is static, so app code that reads
     * it sees Robolectric's application.
     */
    private val appContextField = ObdarioApplication::class.java.getDeclaredField("appContext").apply { isAccessible = true }

    /**
     * Holds full URLs, query string included, in the order the interceptor saw them. start clears
     * it, and the interceptor appends under a lock on the list itself.
     */
    val requests = mutableListOf<String>()

    // The app's repositories are singletons that keep the client they were built with, so one
    // client serves every test and asks the current test's [answer].
    private var answer: (path: String) -> String? = { null }

    /**
     * Built once, on the first request after start, and reused after that: all three Koin singles
     * hand out this one instance.
     */
    private val backend by lazy {
        HttpClient(OkHttp) {
            // With expectSuccess, Ktor throws on the 404s built below, so a path the test leaves
            // unanswered reaches the app as a failed call rather than an empty object.
            expectSuccess = true
            engine {
                // The interceptor never calls chain.proceed, so no request leaves the process; it
                // builds the whole response itself.
                addInterceptor { chain ->
                    synchronized(requests) { requests += chain.request().url.toString() }
                    // encodedPath carries no query string, so the answer sees a path ending in
                    // one-upgrade/upgrade/ORDER1 even when the URL adds ?lastName=Traveller.
                    val body = answer(chain.request().url.encodedPath)
                    // A null answer becomes a 404 whose body is an empty JSON object; any other
                    // answer becomes a 200 carrying it.
                    Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(if (body == null) 404 else 200).message("").header("Content-Type", "application/json")
                        .body((body ?: "{}").toResponseBody("application/json".toMediaType())).build()
                }
            }
            defaultRequest {
                url("https://backend.test/")
                contentType(ContentType.Application.Json)
            }
            install(Resources)
            // Unknown keys in answers are skipped, absent nullable fields decode as null, and
            // default values are written when request bodies are encoded.
            install(ContentNegotiation) { json(Json { explicitNulls = false; ignoreUnknownKeys = true; encodeDefaults = true }) }
        }
    }

    /**
     * Call this before anything touches the app's graph, so that view models built afterwards get
     * repositories wired to the intercepted client.
     */
    fun start(answer: (path: String) -> String?) {
        val app = RuntimeEnvironment.getApplication()
        appContextField.set(null, app)
        FirebaseApp.initializeApp(app)
        requests.clear()
        this.answer = answer
        stopKoin() // another test's app may have left its graph running
        startKoin {
            // Overriding lets the module listed last replace the app's own definitions under the
            // same qualifiers; without it Koin rejects the duplicates.
            allowOverride(true)
            androidContext(app)
            modules(AppModule().module, viewModelModule, module {
                // Every backend client qualifier resolves to the one intercepted client, including
                // the no-redirect and public ones.
                listOf("MobileAppBackendHttpClient", "MobileAppBackendNoRedirectHttpClient", "MobileAppBackendPublicHttpClient").forEach {
                    single(named("com.obdario.data.network.$it")) { backend }
                }
            })
        }
    }

    /**
     * Resets the answer so that late requests get 404s, stops the graph and clears the static
     * context before the next test.
     */
    fun stop() {
        answer = { null }
        stopKoin()
        appContextField.set(null, null)
    }

    /** Stores the order as the app does when the backend returns it. */
    fun storeOrder(json: String) = runBlocking {
        // runBlocking holds the test thread until the insert finishes, so a view model created
        // next already finds the order.
        OrderLocal.build(ObdarioDatabase.getDatabase(RuntimeEnvironment.getApplication()))
            .insertOrder(orderJsonFormat.decodeFromString(OrderResponse.serializer(), json))
    }

    /** Runs the main looper (where view models work) until [done], for at most five seconds. */
    fun awaitUntil(done: () -> Boolean) {
        // The loop ends at whichever comes first, done or the deadline. Reaching the deadline
        // fails nothing, so the caller's assertions report a timeout.
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            // idle runs every task queued on the main looper. The short sleep gives work on other
            // threads, such as the intercepted HTTP call, time to post its result.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** One flight S1 HEL to ARN on 20 Dec 2026 for passenger P1 (Traveller), with [services] and [oneUpgradeOffer] as given. */
    fun order(orderId: String, services: String = "null", oneUpgradeOffer: String = "null") = """
        {"id": "$orderId",
         "bounds": [{"id": "B1", "flights": 1, "stops": 0, "operatingAirlineCodes": ["AY"], "uniqueAirlineNames": ["Airline"],
           "departure": {"dateTime": "2026-12-20T10:00:00+02:00", "locationCode": "HEL"},
           "arrival": {"dateTime": "2026-12-20T11:00:00+01:00", "locationCode": "ARN"},
           "duration": {"days": 0, "hours": 1, "hoursForDays": 1, "milliseconds": 3600000, "minutes": 0},
           "itinerary": [{"type": "FLIGHT", "id": "S1", "flightNumber": "AY0641",
             "departure": {"dateTime": "2026-12-20T10:00:00+02:00", "locationCode": "HEL"},
             "arrival": {"dateTime": "2026-12-20T11:00:00+01:00", "locationCode": "ARN"},
             "duration": {"days": 0, "hours": 1, "hoursForDays": 1, "milliseconds": 3600000, "minutes": 0}}]}],
         "eligibilities": {"acknowledge": [], "change": [], "checkIn": [], "disruptionRebooking": [], "involuntaryCancel": [],
           "serviceCatalog": {"id": "catalog", "isAllowedToUse": true}, "travelReady": [], "voluntaryCancel": [],
           "travelRequirement": {"destinationAddress": {"required": false}, "emergencyContactDetails": {"required": false},
             "passengerInformation": {"required": false}, "residencyAddress": {"required": false}, "travelDocument": {"required": false}}},
         "locations": {"HEL": {"cityCode": "HEL", "countryCode": "FI", "type": "AIRPORT"}, "ARN": {"cityCode": "STO", "countryCode": "SE", "type": "AIRPORT"}},
         "otherInformation": {},
         "passengers": [{"id": "P1", "passengerTypeCode": "ADT", "firstName": "Test", "lastName": "Traveller"}],
         "services": $services, "oneUpgradeOffer": $oneUpgradeOffer}
    """.trimIndent()

    /** Included services: a seat [seatNumber] for P1 on segment S1. */
    fun includedSeat(seatNumber: String) = """
        {"included": [{"category": "SEAT", "quantity": 1, "title": "Seat",
          "bounds": [{"id": "B1", "totalPrice": {"amount": "0", "currencyCode": "EUR"},
            "segments": [{"id": "S1", "quantity": 1, "totalPrice": {"amount": "0", "currencyCode": "EUR"},
              "departure": {"dateTime": "2026-12-20T10:00:00+02:00", "locationCode": "HEL"},
              "arrival": {"dateTime": "2026-12-20T11:00:00+01:00", "locationCode": "ARN"},
              "passengers": [{"id": "P1", "services": [{"id": "seat-1", "seatNumber": "$seatNumber"}]}]}]}]}]}
    """.trimIndent()
}
