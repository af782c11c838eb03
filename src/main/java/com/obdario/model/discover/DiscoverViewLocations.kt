/*
 * Builds a DiscoverLocationUpdatedEvent from the locations held by DiscoverService and the latest
 * Obdario offers, and publishes it on the event bus. register subscribes the instance and posts a
 * sticky update. From then until unregister, each ObdarioOffersReceivedEvent replaces the offer
 * map and posts a fresh update.
 */
package com.obdario.model.discover

import com.obdario.event.DiscoverLocationUpdatedEvent
import com.obdario.event.Event
import com.obdario.event.ObdarioOffersReceivedEvent
import com.obdario.model.ObdarioOfferEntity
import com.obdario.model.Source
import com.obdario.service.DiscoverService

import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DiscoverViewLocations {
    /**
     * Offers keyed by location id; each received event replaces the whole map rather than merging
     * into it.
     */
    var obdarioOffers = hashMapOf<String, ObdarioOfferEntity>()
        private set

    /**
     * Returns a new list on each call, empty when the service or its location list is null.
     */
    fun getUsedLocations(): ArrayList<DiscoverLocation> {
        val locations = ArrayList<DiscoverLocation>()
        DiscoverService.getInstance()?.discoverLocations?.let { locations.addAll(it) }
        return locations
    }

    fun getDiscoverLocationUpdatedEvent(): DiscoverLocationUpdatedEvent {
        val locations = getUsedLocations()
        val pageIds = ArrayList<String>()
        val offers = HashMap<String, DiscoverOffer>()

        for (location in locations) {
            pageIds.add(location.id)

            // Only Obdario-sourced locations with a received offer get one; the rest appear in
            // pageIds alone.
            if (location.type?.source == Source.OBDARIO && obdarioOffers.containsKey(location.id)) {
                offers[location.id] = obdarioOffers[location.id] as DiscoverOffer
            }
        }

        return DiscoverLocationUpdatedEvent(pageIds, offers)
    }

    /**
     * Because the subscriber is sticky, registering can deliver the last offers event at once; the
     * sticky post afterwards leaves the current update for subscribers that register later.
     */
    fun register() {
        Event.getBus().register(this)
        Event.getBus().postSticky(getDiscoverLocationUpdatedEvent())
    }

    fun unregister() {
        Event.getBus().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThread(event: ObdarioOffersReceivedEvent) {
        obdarioOffers = event.offers
        Event.getBus().post(getDiscoverLocationUpdatedEvent())
    }

    companion object {
        private const val MIN_PAGES = 8
        private const val MAX_PAGES = 13
    }
}
