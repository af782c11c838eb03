/*
 * Stores a booking and its ancillary offers in a Realm object as raw JSON strings, and rebuilds
 * typed objects from them on demand. The add methods copy either the whole booking JSON or one
 * named part of an ancillary response. getAncillaryOption parses every string again on each call
 * with one shared Gson, so nothing parsed is kept.
 */
package com.obdario.model

import com.obdario.extensions.getOrEmpty
import com.obdario.model.ancillary.AncillaryOption
import com.obdario.model.ancillary.Booking
import com.obdario.model.ancillary.BusinessUpgradeOfferItem
import com.obdario.model.ancillary.Images
import com.obdario.model.ancillary.ImagesDeserializer
import com.obdario.model.ancillary.Meal
import com.obdario.model.ancillary.PrePaidBaggagesItem
import com.obdario.model.ancillary.SeatReservationsItem
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import io.realm.RealmObject

import org.json.JSONObject

/**
 * Open so that Realm can subclass the model class.
 */
open class AncillaryOfferRealmObject : RealmObject() {

    var recLoc: String = ""
    /**
     * Never set in this class; passed unchanged into the AncillaryOption that getAncillaryOption
     * builds.
     */
    var lastUpdate: Long = 0
    private var bookingStr: String? = null
    private var extraBagOfferStr: String? = null
    private var seatOfferStr: String? = null
    private var mealOffersStr: String? = null
    private var businessUpgradeOfferStr: String? = null

    init {
        recLoc = ""
        bookingStr = ""
        extraBagOfferStr = ""
        seatOfferStr = ""
        mealOffersStr = ""
        businessUpgradeOfferStr = ""
    }

    /**
     * Arguments are positional, so the first two slots stay null and the parsed parts follow in
     * constructor order.
     */
    fun getAncillaryOption(): AncillaryOption {
        return AncillaryOption(null, null,
                convertToBooking(),
                convertToExtraBagOffers(),
                convertToSeatOffers(),
                convertToMealOffers(),
                convertToBusinessUpgradeOffers(),
                lastUpdate)
    }

    fun addBooking(bookingJson: JSONObject) {
        this.bookingStr = bookingJson.toString()
    }

    fun addExtraBagOffers(ancillaryResponse : JSONObject) {
        // Keeps only the prePaidBaggages part of the response as text, which
        // convertToExtraBagOffers later parses as a list.
        extraBagOfferStr = ancillaryResponse.getOrEmpty("prePaidBaggages")
    }

    fun addMealOffers(ancillaryResponse : JSONObject) {
        mealOffersStr = ancillaryResponse.getOrEmpty("meals")
    }

    fun addSeatOffers(ancillaryResponse : JSONObject) {
        seatOfferStr = ancillaryResponse.getOrEmpty("seatReservations")
    }

    fun addBusinessUpgradeOffers(ancillaryResponse : JSONObject) {
        businessUpgradeOfferStr = ancillaryResponse.getOrEmpty("upgrades")
    }

    private fun convertToExtraBagOffers() : List<PrePaidBaggagesItem> {
        // The anonymous TypeToken subclass keeps the full List element type at runtime, which
        // erasure would otherwise lose.
        val type = object : TypeToken<List<PrePaidBaggagesItem>>() {}.type
        // A null parse becomes an empty list, so callers of getAncillaryOption get a list for
        // every offer kind.
        return gson.fromJson<List<PrePaidBaggagesItem>>(extraBagOfferStr, type) ?: listOf()
    }

    private fun convertToSeatOffers() : List<SeatReservationsItem> {
        val type = object : TypeToken<List<SeatReservationsItem>>() {}.type
        return gson.fromJson<List<SeatReservationsItem>>(seatOfferStr, type) ?: listOf()
    }

    private fun convertToMealOffers() : List<Meal> {
        val type = object : TypeToken<List<Meal>>() {}.type
        return gson.fromJson<List<Meal>>(mealOffersStr, type) ?: listOf()
    }

    private fun convertToBusinessUpgradeOffers(): List<BusinessUpgradeOfferItem> {
        val type = object : TypeToken<List<BusinessUpgradeOfferItem>>() {}.type
        return gson.fromJson<List<BusinessUpgradeOfferItem>>(businessUpgradeOfferStr, type) ?: listOf()
    }

    /**
     * With no booking added Gson yields null, which AncillaryOption takes as no booking.
     */
    private fun convertToBooking(): Booking? {
        return gson.fromJson(bookingStr, Booking::class.java)
    }

    companion object {

        /**
         * Shared by all instances; the registered deserializer handles every Images value met
         * while parsing the booking or any offer.
         */
        private val gson: Gson = GsonBuilder().registerTypeAdapter(Images::class.java, ImagesDeserializer()).create()
    }
}
