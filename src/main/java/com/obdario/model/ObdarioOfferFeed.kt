/*
 * Wraps a list of offers and derives views of it: the cheapest qualifying offer per destination
 * city, or a new feed holding only the qualifying offers.
 */
package com.obdario.model

import java.util.ArrayList
import java.util.HashMap

class ObdarioOfferFeed(private val offers: ArrayList<ObdarioOfferEntity>) {

    /**
     * Keeps the cheapest suitable offer for each destination city.
     */
    fun buildBestOffersMap(): HashMap<String, ObdarioOfferEntity> {
        val map = HashMap<String, ObdarioOfferEntity>()

        for (o in offers) {
            if (o.isSuitableForDiscoverScreen() && o.destinationCity != null) {
                val destCity = o.destinationCity
                if (map.containsKey(destCity)) {
                    var current = map[destCity]
                    // The strict comparison keeps the earlier offer on ties; for example, Rome at
                    // 150 followed by Rome at 120 leaves 120, while a second offer at 150 would
                    // not replace the first.
                    if (o.price < current!!.price) {
                        current = o
                    }
                    map[destCity] = current
                } else {
                    map[destCity] = o
                }
            }
        }
        return map
    }

    fun filteredSuitableForDiscoverScreen(): ObdarioOfferFeed {
        val filtered = ArrayList<ObdarioOfferEntity>()
        for (o in offers) {
            if (o.isSuitableForDiscoverScreen()) {
                filtered.add(o)
            }
        }
        // Returns a new feed, leaving this feed's offer list as it was.
        return ObdarioOfferFeed(filtered)
    }

}
