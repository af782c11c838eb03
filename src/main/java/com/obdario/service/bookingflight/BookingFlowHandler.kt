/*
 * Parses an order JSON string from a JavaScript callback, keeps only its main travelers and
 * decides how to attach the booking to the user. processAddOrderFromJsCallback refills the shared
 * travelers list and orderId, then the private addJourney picks a route: a logged-out user with
 * one traveler is added directly, several travelers go to the multi-passenger view, and a
 * logged-in user is matched against the profile name. addJourneyWithLastName reads orderId from
 * the last parsed order, so it relies on that call having run first.
 */
package com.obdario.service.bookingflight

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.domain.account.model.Profile
import com.obdario.domain.login.LoginStateHandler
import com.obdario.domain.order.model.OrderId
import com.obdario.domain.order.model.OrderIdLastnamePair
import com.obdario.ktx.ui.kotlin.normalize
import com.obdario.ktx.ui.kotlin.runOnUiThread
import com.obdario.logger.Log

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.context.GlobalContext

class BookingFlowHandler(
    private val addJourney: (OrderIdLastnamePair) -> Unit,
    private val getProfile: suspend () -> Profile?,
    private val showProgressBar: () -> Unit,
    private val emitAnotherPersonsOrderEvent: (OrderId) -> Unit,
    private val loginStateHandler: LoginStateHandler = GlobalContext.get().scopeRegistry.rootScope.get<LoginStateHandler>()
) {

    private var userTriedAddJourney = false
    private lateinit var orderJson: JSONObject
    /**
     * Holds the recloc of the most recent parsed order and keeps its initial value until one is
     * read.
     */
    private var orderId = ""

    private var travelers = arrayListOf<Traveler>()

    suspend fun processAddOrderFromJsCallback(
        order: String,
        showAddJourneyViewForMultiPax: (ArrayList<Traveler>) -> Unit
    ) {
        // clear travelers array, we should get exact array in the next step
        travelers.clear()
        Log.d("Booking info is $order")
        // Malformed input becomes an empty object, so the getString("recloc") call below throws
        // and the error branch logs it.
        orderJson = try {
            JSONObject(order)
        } catch (exception: JSONException) {
            JSONObject()
        }

        try {
            // orderId is overwritten before travelers are read, so a missing travelers array
            // leaves a new orderId with an empty list.
            orderId = orderJson.getString("recloc")
            // get travels array
            val travelersJson: JSONArray = orderJson.getJSONArray("travelers")

            // Travelers JSON array to Java list
            // to be able to use .filter
            val travelersList = arrayListOf<JSONObject>().apply {
                for (i in 0 until travelersJson.length()) {
                    add(travelersJson.getJSONObject(i))
                }
            }

            // filter main travelers
            // then they don't have "accompanyingTravelerId" node or this filed has "null" value
            val mainTravelers = travelersList.filter {
                // isNull is true for a missing key or a JSON null, and the literal text "null" is
                // also treated as a main traveler.
                it.isNull("accompanyingTravelerId") ||
                        it.getString("accompanyingTravelerId") == "null"
            }

            // Adding filtered main travelers name/last name to array
            val namesArray = arrayListOf<Traveler>()
            // A traveler without firstName or lastName throws, and because names are staged here
            // first, no traveler from that order is added.
            mainTravelers.forEach {
                namesArray.add(
                    Traveler(
                        firstName = it.getString("firstName"),
                        lastName = it.getString("lastName")
                    )
                )
            }

            // Add filtered main travelers to main array
            travelers.addAll(namesArray)

            // Resolves to the private method below, not the constructor lambda, because the
            // argument is a view callback.
            addJourney(showAddJourneyViewForMultiPax)
        } catch (exception: JSONException) {
            val errorMessage = "Error while parsing order JSON, $orderJson"
            Log.e(errorMessage)
            FirebaseGA4Analytics.trackException(IllegalStateException(errorMessage))
        }
    }

    private suspend fun addJourney(showAddJourneyViewForMultiPax: (ArrayList<Traveler>) -> Unit) {
        // For example, if every traveler has an accompanyingTravelerId, the list is empty and no
        // callback runs.
        if (travelers.isEmpty()) {
            Log.e("Traveller array is empty")
            return
        }

        if (!loginStateHandler.isLoggedIn()) {
            if (travelers.size == 1) {
                // Only the progress bar goes to the UI thread; the addJourney callback runs on the
                // calling coroutine.
                runOnUiThread { showProgressBar() }

                val traveller = travelers.first()
                val orderIdSurnamePair = OrderIdLastnamePair.of(orderId, traveller.lastName)
                addJourney.invoke(orderIdSurnamePair)
                userTriedAddJourney = true
                Log.d("try to add journey $orderIdSurnamePair")
            } else {
                showAddJourneyViewForMultiPax(travelers)
            }
        } else {
            val profile = getProfile()
            if (profile != null) {
                travelers.forEach {
                    val orderIdSurnamePair = OrderIdLastnamePair.of(
                        OrderId(orderId),
                        it.lastName
                    )
                    // Only the profile names are normalized; traveler names from the JSON are
                    // compared as they are, ignoring case.
                    val lastNameCheck =
                        it.lastName.equals(profile.lastname.normalize(), ignoreCase = true)
                    val firstNameCheck =
                        it.firstName.equals(profile.firstname.normalize(), ignoreCase = true)
                    if (lastNameCheck && firstNameCheck) {
                        runOnUiThread { showProgressBar() }
                        addJourney.invoke(orderIdSurnamePair)
                        userTriedAddJourney = true
                        Log.d("try to add journey $orderIdSurnamePair")
                        // Returns at the first traveler whose first and last names both match, so
                        // at most one journey is added.
                        return
                    }
                }
                // Reached when no traveler matches the profile, so the order is reported as
                // someone else's instead of being added.
                emitAnotherPersonsOrderEvent(OrderId.withCleanup(orderId))
                Log.d("Logged in user make booking somebody else")
                userTriedAddJourney = true
            } else {
                // Without a profile, even a single traveler goes to the multi-passenger view.
                userTriedAddJourney = true
                Log.d("No Profile found. Failed Add booking")
                showAddJourneyViewForMultiPax(travelers)
            }
        }
    }

    /**
     * Uses orderId from the last parsed order, so it gives a meaningful pair only after
     * processAddOrderFromJsCallback has read a recloc.
     */
    fun addJourneyWithLastName(lastName: String) {
        runOnUiThread { showProgressBar() }
        val orderIdSurnamePair = OrderIdLastnamePair.of(orderId, lastName)
        addJourney.invoke(orderIdSurnamePair)
        userTriedAddJourney = true
    }
}
