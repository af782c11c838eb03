/*
 * Shows one discover destination as a card with an uppercase name, an image loaded from the
 * discover asset folder and a button. The first constructor builds a plain card. The second also
 * fills in a price and a book-now label, and takes the analytics id that the button uses. The
 * button opens the destination's web page through SSO. For locations while the embedded booking
 * flow is on, it posts a ShowBookingWebEvent instead and its icon is hidden.
 */
package com.obdario.widget.discover

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.obdario.R
import com.obdario.Util
import com.obdario.event.Event
import com.obdario.event.ShowBookingWebEvent
import com.obdario.model.SSOParameters
import com.obdario.model.discover.DiscoverLocation
import com.obdario.service.RemoteConfService
import com.obdario.widget.Button

import java.util.Locale

class DiscoverPage : RelativeLayout {

    private val discoverLocation: DiscoverLocation
    /**
     * Looked up again on every access rather than kept.
     */
    private val imageView: ImageView
        get() = findViewById(R.id.discoverDestinationImage)

    val type: DiscoverLocation.Type
        get() = discoverLocation.type

    constructor(context: Context, location: DiscoverLocation) : super(context) {
        this.discoverLocation = location
        inflate(context, R.layout.discover, this)
        // A null image or name throws here, so a location needs both.
        Util.openBitmapAsset(context, "discover/" + location.image!!)
                .let { imageView.setImageBitmap(it) }
        setDiscoverName(location.name!!)

        // A fixed analytics id is used for cards built without one.
        handleExternalIconVisibility(location, "External discover screen")
    }

    constructor(context: Context, location: DiscoverLocation, gaId: String, price: String) : super(context) {
        inflate(context, R.layout.discover, this)

        this.discoverLocation = location
        setContent(context, location, price)

        handleExternalIconVisibility(location, gaId)
    }

    private fun handleExternalIconVisibility(discoverLocation: DiscoverLocation, gaId: String) {
        val obdarioSiteButton = findViewById<Button>(R.id.discoverButton)
        obdarioSiteButton.setOnClickListener(getObdarioDiscoverOnClickListener(discoverLocation, true, gaId))

        // This is the same test the click listener makes, so the icon is hidden exactly when the
        // button stays inside the app.
        if (discoverLocation.type == DiscoverLocation.Type.LOCATION && RemoteConfService.embeddedBookingFlowEnabled()) {
            obdarioSiteButton.hideIcon()
        }
    }

    /**
     * Both callers pass true for obdario, so the SSO request always uses setUseFinnishSite(true).
     */
    private fun getObdarioDiscoverOnClickListener(location: DiscoverLocation, obdario: Boolean, gaId: String): OnClickListener = OnClickListener {
        // The conditions are read at click time, so a remote config change takes effect without
        // rebuilding the card.
        if (location.type != DiscoverLocation.Type.LOCATION || !RemoteConfService.embeddedBookingFlowEnabled()) {
            Util.openURLUsingSSO(
                SSOParameters(context)
                    .setPageId(location.pageId)
                    .setFallbackUrl(location.url)
                    .setUseFinnishSite(obdario)
                    .setGaId(gaId)
                    .setUtmContent("discover")
            )
        } else {
            // Only the location id is posted, and what happens next is left to the bus
            // subscribers.
            Event.getBus().post(ShowBookingWebEvent(location.id))
        }
    }

    private fun setContent(context: Context, discoverLocation: DiscoverLocation, price: String) {
        setDiscoverName(discoverLocation.name!!)
        setPriceString(price)
        Util.openBitmapAsset(context, "discover/" + discoverLocation.image!!)
                .let { imageView.setImageBitmap(it) }
        val obdarioSiteButton = findViewById<Button>(R.id.discoverButton)
        // This replaces the button text from the layout, while the first constructor keeps the
        // layout's text.
        obdarioSiteButton.text = resources.getString(R.string.discover_bookNow)
    }

    private fun setDiscoverName(name: String) {
        val labelView = findViewById<TextView>(R.id.discoverLocationLabel)
        // Uppercased with the device's default locale, so casing follows that locale's rules.
        labelView.text = name.uppercase(Locale.getDefault())
    }

    /**
     * Public so the price can change after construction, and the "from" label is rewritten on each
     * call.
     */
    fun setPriceString(priceString: String) {
        (findViewById<View>(R.id.discoverPriceFromLabel) as TextView).text =
                resources.getString(R.string.discover_price_from)
        (findViewById<View>(R.id.discoverPrice) as TextView).text =
                priceString
    }

}
