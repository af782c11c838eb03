/*
 * Shows one booked journey as a single screen: a top status column with flight stripe, status
 * texts, security-queue summary, terminal stripe and action area, over a bottom panel holding a
 * horizontal timeline above horizontally paged detail pages. The constructor builds every view and
 * fills it from the journey and the booking repository, then wires touch handling and
 * accessibility, which need the detail pages to exist first. Later changes arrive through
 * updateWithJourney, the journeyData LiveData and event-bus subscriptions, and each path re-reads
 * the journey and refreshes status texts and detail pages. The bottom panel slides between a
 * measured peeking offset and fully open while the status rows fade in step. Attaching and
 * detaching drive the lifecycle state, the location client, bus registration and a repeating
 * security-queue poll.
 */
package com.obdario.journey

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.location.Location
import android.os.Bundle
import android.view.GestureDetector
import android.view.Gravity
import android.view.VelocityTracker
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.obdario.GlobalStatusResolver
import com.obdario.MainActivity
import com.obdario.PermissionsActivity
import com.obdario.R
import com.obdario.ui.common.widgets.RLB
import com.obdario.Util
import com.obdario.backend.securityqueue.SecurityQueueStatus
import com.obdario.backend.securityqueue.SecurityQueueStatusService
import com.obdario.event.Event
import com.obdario.event.FlightSelectedEvent
import com.obdario.event.JourneyDetailsOpenEvent
import com.obdario.event.JourneyDetailsViewSelected
import com.obdario.event.LocationPermissionEvent
import com.obdario.event.NordicSkyWifiAvailableEvent
import com.obdario.event.NordicSkyWifiNotAvailableEvent
import com.obdario.event.SingleBookingUpdatedEvent
import com.obdario.ktx.ui.context.isAccessibilityOn
import com.obdario.gesture.DecelerateInterpolatorListener
import com.obdario.gesture.MainAlphaTweakingDecelerateInterpolator
import com.obdario.gesture.VerticalFlingDetector
import com.obdario.gesture.VerticalFlingDetectorListener
import com.obdario.model.FlightUtil
import com.obdario.model.booking.Flight
import com.obdario.model.booking.Journey
import com.obdario.model.booking.PassengerFlightInfo
import com.obdario.model.hasMaps
import com.obdario.model.profile.Profile
import com.obdario.repository.BookingRepository
import com.obdario.service.AirportService
import com.obdario.service.PassengerFlightInfoService
import com.obdario.service.ProfileService
import com.obdario.service.RemoteConfService
import com.obdario.ui.extra.baggage.ExtraBagView
import com.obdario.widget.ActionArea
import com.obdario.widget.FlightStripe
import com.obdario.widget.HeightAdjustingImageView
import com.obdario.widget.IconLabel
import com.obdario.widget.Label
import com.obdario.widget.ScrollOffsetListener
import com.obdario.widget.Timeline
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.widget.VerticalMotionHandler
import com.obdario.widget.nordicsky.NordicSkyView
import com.obdario.widget.securityqueue.SecurityQueueStatusView
import com.obdario.widget.securityqueue.ShortestSecurityQueueStatusView
import com.obdario.widget.subviewswitcher.SubviewSwitcher
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.math.roundToLong

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.Period

/**
 * Acts as its own LifecycleOwner, so LiveData observers registered in init follow window
 * attachment rather than an activity. animate is only handed to the global layout listener, and
 * flightUniqueIdStringToOpen only steers calculateInitialPosition.
 */
@SuppressLint("ViewConstructor")
class JourneyView(
    ctx: Context,
    internal val bookingRepository: BookingRepository,
    internal var journey: Journey,
    animate: Boolean,
    private val switcher: SubviewSwitcher,
    private val topBar: TopBar,
    private var flightUniqueIdStringToOpen: String?
) : RelativeLayout(ctx),
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        VerticalFlingDetectorListener,
        DecelerateInterpolatorListener,
        JourneyViewInterface, LifecycleOwner {

    companion object

    /**
     * Built and connected at most once, in connectGoogleApiClient, and only when location
     * permission is granted.
     */
    private var googleApiClient: GoogleApiClient? = null
    /**
     * Set in addShortestSecurityQueueStatusView during init; starts hidden and is shown only after
     * a fetch result is handled.
     */
    private var shortestSecurityQueueStatusView: ShortestSecurityQueueStatusView? = null
    /**
     * Handle of the repeating status poll; while it is not disposed, fetchSecurityQueueStatus
     * starts no second poll.
     */
    private var finaviaQueueStatusRequestDisposable: Disposable? = null

    /**
     * Translation in pixels of the bottom panel when it only peeks below the status column; set in
     * onSizeChanged, used as the closed target by flingDown and as the divisor in
     * controlMainAlpha.
     */
    internal var peekingHeight: Int = 0

    internal var velocityTracker: VelocityTracker? = null
    /**
     * Stays -1 until restoreState stores a saved page index.
     */
    internal var initialJourneyPosition: Int = -1
    /**
     * One holder per flight in journey order; replaced by setupJourneyDetailsView and searched by
     * flight unique id.
     */
    private var flightViewHolderList: ArrayList<FlightViewHolder> = ArrayList()

    //region UI elements
    private val journeyStatusContainer: LinearLayout by lazy {
        createJourneyStatusContainer(ctx)
    }

    /**
     * Holds the timeline over the detail pages; this whole panel's translationY moves between
     * peekingHeight and 0.
     */
    internal val bottomLayout: LinearLayout by lazy {
        createBottomLayout(ctx)
    }

    private val timelineContent: Timeline by lazy {
        createTimelineContent(ctx, this)
    }

    /**
     * The timeline and the details view share one VerticalMotionHandler and mirror each other's
     * horizontal offsets, see setupScroll and setupHorizontalParallax.
     */
    internal val timeline: JourneyBottomScrollView by lazy {
        TimelineScrollView(timelineContent)
    }

    private val journeyDetailsContent: JourneyDetailsContent by lazy {
        createJourneyDetailsContent(ctx)
    }

    internal val journeyDetails: JourneyBottomScrollView by lazy {
        JourneyBottomScrollView(journeyDetailsContent)
    }

    internal val actionArea: ActionArea by lazy {
        createActionArea(ctx, this)
    }

    private val terminalStripe: View by lazy {
        createTerminalStripe(ctx)
    }

    private val globalStatus: Label by lazy {
        createGlobalStatus(ctx)
    }

    private val smallGlobalStatusText: Label by lazy {
        createSmallGlobalStatusText(ctx)
    }

    private val flightStripe: FlightStripe by lazy {
        FlightStripe(context)
    }

    private val globalStatusResolver: GlobalStatusResolver by lazy {
        GlobalStatusResolver(resources)
    }

    /**
     * Cleared on each detach, which disposes the security-queue poll; a cleared
     * CompositeDisposable still accepts new disposables, so polling can start again after
     * re-attach.
     */
    private val disposeBag: CompositeDisposable by lazy {
        createDisposeBag()
    }

    //endregion
    //region View setup and Lifecycle
    val journeyData: MutableLiveData<Journey> by lazy {
        // Starts with the constructor's journey; values posted later replace journey and refresh
        // the detail pages through the observer set in init.
        MutableLiveData(journey)
    }

    /**
     * Walks inward from both ends past characters at or below a space, the same test Java's
     * String.trim uses, to learn whether any visible character remains. If one does, the original
     * string is returned untrimmed; null, empty or blank input gives an em dash instead. Example:
     * "  12 " is returned as "  12 ", while "   " becomes the dash.
     */
    private fun terminalStripeText(s: String?): String {
        if (s != null) {
            var i = 0
            var len = s.length - 1
            var leftSpace = false
            while (i <= len) {
                val chr: Char = s[if (leftSpace) len else i]
                val whiteSpace = (chr <= ' ')
                if (!leftSpace) {
                    if (!whiteSpace) {
                        leftSpace = true
                    } else {
                        i++
                    }
                } else {
                    if (whiteSpace) {
                        len--
                    } else {
                        break
                    }
                }
            }
            if ("" != s.subSequence(i, len + 1).toString()) {
                return s
            }
        }
        return "\u2014"
    }

    private val lifecycleRegistry: LifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    /**
     * Receives drag distances from both scroll views and from verticalMotionDrag.
     */
    private val verticalMotionHandler: VerticalMotionHandler by lazy {
        createVerticalMotionHandler(this)
    }

    /**
     * Registered on the whole view tree as the last step of init.
     */
    private val layoutListener by lazy {
        createLayoutListener(this, animate)
    }

    /**
     * Order matters here: the status rows are filled before setupAccessibility reads their
     * visibility and text, and setupJourneyDetailsView creates the detail pages before setupScroll
     * hands each page the fling detector.
     */
    init {
        // Values posted to journeyData reach this observer only after onAttachedToWindow moves the
        // lifecycle to STARTED.
        journeyData.observe(this, Observer { updatedJourney ->
            journey = updatedJourney
            updateJourneyDetailsView()
        })
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        id = R.id.journeyView
        val transition = LayoutTransition()
        setWillNotDraw(false)
        setBackgroundResource(R.drawable.global_bg_640x1136px)
        // Top padding equals the top bar height, so all content starts below that band.
        setPadding(0, resources.getDimensionPixelSize(R.dimen.top_bar_height), 0, 0)
        transition.enableTransitionType(LayoutTransition.CHANGING)
        journeyStatusContainer.layoutTransition = transition
        journeyStatusContainer.orientation = LinearLayout.VERTICAL
        // The following addView calls stack rows in this order: flight stripe, global status,
        // small status text, shortest queue view, terminal stripe, action area.
        addView(journeyStatusContainer, RLB(RLB.MATCH_PARENT, RLB.WRAP_CONTENT).top().topMargin(10))
        flightStripe.gravity = Gravity.CENTER
        journeyStatusContainer.addView(flightStripe, RLB(RLB.MATCH_PARENT, RLB.WRAP_CONTENT).topMargin(10))
        journeyStatusContainer.addView(globalStatus, RLB(RLB.MATCH_PARENT, RLB.WRAP_CONTENT).topMargin(3))
        journeyStatusContainer.addView(smallGlobalStatusText, RLB(RLB.MATCH_PARENT, RLB.WRAP_CONTENT).topMargin(3))
        addShortestSecurityQueueStatusView(journeyStatusContainer)
        journeyStatusContainer.addView(terminalStripe,
                RLB(RLB.MATCH_PARENT, RLB.WRAP_CONTENT).topMargin(20).leftMargin(25).rightMargin(25))
        journeyStatusContainer.addView(actionArea, RLB(RLB.MATCH_PARENT, RLB.WRAP_CONTENT).topMargin(40))
        journeyDetails.setBackgroundColor(Color.WHITE)
        bottomLayout.orientation = LinearLayout.VERTICAL
        bottomLayout.addView(timeline,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        resources.getDimensionPixelSize(R.dimen.timeline_height)))
        // MATCH_PARENT height lets the details fill the rest of the panel under the fixed-height
        // timeline.
        bottomLayout.addView(journeyDetails,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        // Added after the status column, so in this RelativeLayout the bottom panel draws over it
        // when slid up.
        addView(bottomLayout, RLB(RLB.MATCH_PARENT, RLB.MATCH_PARENT))
        updateTerminalStripe()
        updateFlightStripe()
        updateGlobalStatus()
        setupJourneyDetailsView()
        updateNordicSkySideMenu()
        setupScroll()
        setupHorizontalParallax()
        setupAccessibility(journey.nextOrLastFlight())
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Sets the reading order for screen readers: flight stripe when visible, otherwise the toolbar
     * button, then global status, the small status text when it has text, then terminal, gate and
     * seat. Ids are assigned here so traversal references have targets to point at.
     */
    private fun setupAccessibility(flight: Flight) {
        globalStatus.id = R.id.globalStatus
        globalStatus.importantForAccessibility =
            ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
        globalStatus.isFocusable = true

        if (flightStripe.visibility == VISIBLE) {
            globalStatus.accessibilityTraversalAfter = R.id.flightStripeContainer
        } else {
            globalStatus.accessibilityTraversalAfter = R.id.toolbarButton
        }

        smallGlobalStatusText.id = R.id.globalStatusSmall
        smallGlobalStatusText.importantForAccessibility =
            ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
        smallGlobalStatusText.isFocusable = true

        // An empty small text is left out of the order, so the terminal row follows the global
        // status directly.
        if (smallGlobalStatusText.text.isNotEmpty()) {
            smallGlobalStatusText.accessibilityTraversalAfter = R.id.globalStatus
            terminalStripe.findViewById<LinearLayout>(R.id.terminalLayout)
                .accessibilityTraversalAfter = R.id.globalStatusSmall
        } else {
            terminalStripe.findViewById<LinearLayout>(R.id.terminalLayout)
                .accessibilityTraversalAfter = R.id.globalStatus
        }
        terminalStripe.findViewById<LinearLayout>(R.id.gateLayout)
            .accessibilityTraversalAfter = R.id.terminalLayout
        terminalStripe.findViewById<LinearLayout>(R.id.seatLayout)
            .accessibilityTraversalAfter = R.id.gateLayout
        setupTimeLineForAccessibility(flight)
    }

    /**
     * Gives the timeline one spoken description built from the flight's estimated departure and
     * arrival times, formatted with Util.hhmmFormatter, plus airport names and terminals.
     */
    private fun setupTimeLineForAccessibility(flight: Flight) {

        timeline.importantForAccessibility =
            ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
        timeline.isFocusable = true

        val departureTime = Util.hhmmFormatter.print(flight.departure.estimatedDateTime)
        val arrivalTime = Util.hhmmFormatter.print(flight.arrival.estimatedDateTime)
        timeline.contentDescription = String.format(
            context.getString(R.string.accessibility_flight_info_stripe),
            departureTime,
            flight.departure.airportName,
            flight.departure.terminal,
            arrivalTime,
            flight.arrival.airportName,
            flight.arrival.terminal
        )
    }

    /**
     * Runs on every attach; speaks the flight code and route, then the guidance string, and only
     * when accessibility is on.
     */
    private fun announceAccessibilityIntro(flight: Flight) {
        if (context.isAccessibilityOn()) {
            journeyStatusContainer.announceForAccessibility(
                String.format(
                    context.getString(R.string.accessibility_flight_info_intro_flight),
                    flight.marketingAirline + flight.flightNumber,
                    flight.departure.airportName,
                    flight.arrival.airportName
                )
            )
            journeyStatusContainer.announceForAccessibility(context.getString(R.string.accessibility_flight_info_intro_guidance))
        }
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    /**
     * Registering on the bus here delivers any sticky LocationPermissionEvent at once, so
     * connectGoogleApiClient can run twice in a row; its null check keeps a single client.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        connectGoogleApiClient()
        Event.getBus().register(this)
        announceAccessibilityIntro(journey.nextOrLastFlight())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Posted before unregistering, so listeners learn that the details panel counts as closed
        // once this view leaves the window.
        Event.getBus().post(JourneyDetailsOpenEvent(false, JourneyBottomScrollView.index))
        googleApiClient?.disconnect()
        Event.getBus().unregister(this)
        // Stops the security-queue poll and every other subscription tracked in disposeBag.
        disposeBag.clear()
        // CREATED pauses the journeyData observation registered in init until the view is
        // attached again, as LiveData delivers only to started owners.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    /**
     * Item widths follow the new width: each timeline leg takes Timeline.legWidthPercentageOfWidth
     * of it and each detail page the full width.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        timeline.setItemWidths((Timeline.legWidthPercentageOfWidth * w).toInt())
        journeyDetails.setItemWidths(w)

        // This one-shot listener waits for the next layout pass, then measures the status column
        // and the action area at exactly w wide and at most h tall to derive the peeking offset.
        journeyStatusContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                journeyStatusContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                journeyStatusContainer.measure(
                    MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST)
                )
                val topMeasuredHeight = journeyStatusContainer.measuredHeight
                
                actionArea.viewTreeObserver.removeOnGlobalLayoutListener(this)
                actionArea.measure(
                    MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST)
                )
                val bottomMeasuredHeight = actionArea.measuredHeight
                // Example: with the column measured at 600 px and the action area at 240 px,
                // peekingHeight is 600 + 80 = 680, or 600 - 80 = 520 when the action area's new
                // content is a HeightAdjustingImageView.
                val thirdOfContent = 3
                peekingHeight =
                        if (actionArea.newContentView is HeightAdjustingImageView) {
                            topMeasuredHeight - (bottomMeasuredHeight / thirdOfContent)
                        } else {
                            topMeasuredHeight + (bottomMeasuredHeight / thirdOfContent)
                        }
                // Places the bottom panel at the peeking offset without animation.
                bottomLayout.translationY = peekingHeight.toFloat()
            }
        })
    }

    /**
     * Uses only the last known fused location; with none, the first page's getting-to label says
     * location is unavailable. The distance is computed for the first flight and the first holder
     * only.
     */
    override fun onConnected(bundle: Bundle?) {

        val lastLocation: Location? = LocationServices.FusedLocationApi.getLastLocation(googleApiClient)
        if (lastLocation == null) {
            val locationNotAvailableString = resources.getString(R.string.gettingTo_locationNotAvailable)
            setLocationTextsTo(locationNotAvailableString)
            return
        }

        val flight = journey.flights?.get(0)
        if (flight != null) {
            val flightViewHolder = flightViewHolderList.get(0)
            setDistanceToAirport(flight, flightViewHolder, lastLocation)
        }
    }

    /**
     * A failed connection shows the same text as a missing location.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        val locationNotAvailableString = resources.getString(R.string.gettingTo_locationNotAvailable)
        setLocationTextsTo(locationNotAvailableString)
    }

    /**
     * Suspension leaves the labels as they are.
     */
    override fun onConnectionSuspended(i: Int) {}

    /**
     * Slides the panel fully open; vertical scrolling of the detail pages is enabled only when the
     * animation ends. The interpolator receives this view as its DecelerateInterpolatorListener.
     */
    override fun flingUp() {
        val interpolator = MainAlphaTweakingDecelerateInterpolator(this)
        val animationListener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                toggleJourneyDetailsScrollable(scrollable = true)
            }
        }
        bottomLayout.animate()
                .translationY(0.0f)
                .setInterpolator(interpolator)
                .setListener(animationListener)
                .start()
        Event.getBus().post(JourneyDetailsOpenEvent(true, JourneyBottomScrollView.index))
    }

    /**
     * Returns the panel to peekingHeight; scrolling is disabled and pages scroll back to the top
     * right away, while controlMainAlpha runs once more after the animation to set the fade for
     * the final position.
     */
    override fun flingDown() {
        val interpolator = MainAlphaTweakingDecelerateInterpolator(this)
        val animationListener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                controlMainAlpha()
            }
        }
        bottomLayout.animate()
                .translationY(peekingHeight.toFloat())
                .setInterpolator(interpolator)
                .setListener(animationListener)
                .start()
        toggleJourneyDetailsScrollable(scrollable = false)
        Event.getBus().post(JourneyDetailsOpenEvent(false, JourneyBottomScrollView.index))
    }

    override fun verticalMotionDrag(drag: Float) {
        verticalMotionHandler.drag(drag)
    }

    /**
     * Fades the status rows with the panel position: translationY equal to peekingHeight gives
     * alpha 1, fully open at 0 gives alpha 0, and 340 of 680 gives 0.5.
     */
    override fun controlMainAlpha() {
        val alphaRatio = bottomLayout.translationY / peekingHeight
        globalStatus.alpha = alphaRatio
        smallGlobalStatusText.alpha = alphaRatio
        shortestSecurityQueueStatusView?.alpha = alphaRatio
        terminalStripe.alpha = alphaRatio
        flightStripe.alpha = alphaRatio
        actionArea.alpha = alphaRatio
    }
    //endregion
    //region Business logic and interactions
    override fun showNordicSky(flight: Flight, pfi: PassengerFlightInfo?) {
        // The profile may be null and is passed on as it is.
        val profile: Profile? = ProfileService.getProfile()
        switcher.showSubview(NordicSkyView(context, topBar, profile, flight, pfi, bookingRepository), TopBar.WHITE_WITH_BACK_BUTTON)
    }

    /**
     * Depends on the text last set by updateGlobalStatus: true only while that text is the
     * en-route string and hasWifi holds for the flight.
     */
    override fun isNordicSkyAvailable(flight: Flight): Boolean {
        return globalStatus.text == context.getString(R.string.global_flightEnRoute) &&
            flight.hasWifi()
    }

    /**
     * Requires the context to be MainActivity; when the extra-bag subview is showing, a back press
     * leaves it.
     */
    fun resetAncillaryViews() {
        if (switcher.currentlyDisplayedView is ExtraBagView) {
            (context as MainActivity).onBackPressed()
        }
    }

    /**
     * Saves the journey id and the current detail page index under the Util.IntentExtras keys.
     */
    fun saveState(out: Bundle) {
        out.putString(Util.IntentExtras.JOURNEY, journey.journeyId)
        out.putInt(Util.IntentExtras.JOURNEY_LEG, journeyDetails.getCurrentItem())
    }

    /**
     * Only stores the index; no view is moved here.
     */
    fun restoreState(initialJourneyPosition: Int) {
        this.initialJourneyPosition = initialJourneyPosition
    }

    /**
     * Refreshes everything derived from journey status: both status texts, terminal stripe
     * visibility, detail pages and the security-queue poll. A null small text hides that row.
     */
    fun updateGlobalStatus() {
        val smallText = globalStatusResolver.smallGlobalStatusText(journey, bookingRepository)
        globalStatus.text(globalStatusResolver.globalStatusText(journey))
        if (smallText != null) {
            smallGlobalStatusText.text(smallText).visibility(VISIBLE)
        } else {
            smallGlobalStatusText.visibility(GONE)
        }
        updateTerminalStripeVisibility()
        updateJourneyDetailsView()
        // May start an asynchronous poll, so the check below sees the queue view as left by
        // earlier calls and responses.
        updateSecurityQueueStatus()
        // This is in case no security queue status is shown but small global status text exists
        if (shortestSecurityQueueStatusView?.visibility == GONE && smallText != null) {
            smallGlobalStatusText.text(smallText).visibility(VISIBLE)
        }
    }

    /**
     * Only writes the record locator to standard output; nothing on screen is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SingleBookingUpdatedEvent) {
        System.out.print("onEventMainThread: ${event.reclocLastname.recLoc.recLoc}")
    }

    /**
     * Accepts only a journey with the same journeyId; any other journey returns false and changes
     * nothing. updateGlobalStatus repeats some of these refreshes, such as the detail pages.
     */
    fun updateWithJourney(journey: Journey): Boolean {
        if (journey.journeyId == this.journey.journeyId) {
            this.journey = journey
            timelineContent.updateWithJourney(journey)
            actionArea.updateWithJourney(journey)
            updateJourneyDetailsView()
            updateTerminalStripe()
            updateGlobalStatus()
            return true
        }
        return false
    }

    /**
     * Posts exactly one of the two Wi-Fi events, chosen by whether any flight in the repository is
     * on route, not only this journey's flights.
     */
    private fun updateNordicSkySideMenu() {

        if (bookingRepository.anyFlightOnRoute()) {
            Event.getBus().post(NordicSkyWifiAvailableEvent())
        } else {
            Event.getBus().post(NordicSkyWifiNotAvailableEvent())
        }
    }

    /**
     * Shows terminal, gate and seat for the upcoming flight, each missing or blank value shown as
     * the dash from terminalStripeText. Example: passenger-flight info with seats "12A" and two
     * additional seats shows 12A and +2; without such info the seat shows the dash and the +0
     * label is hidden.
     */
    private fun updateTerminalStripe() {
        val terminalNumberView: TextView = terminalStripe.findViewById(R.id.terminalStripeTerminalNumber)
        val gateNumberView: TextView = terminalStripe.findViewById(R.id.terminalStripeGateNumber)
        val seatNumberView: TextView = terminalStripe.findViewById(R.id.terminalStripeSeatNumber)
        val additionalSeatsView: TextView = terminalStripe.findViewById(R.id.terminalStripeAdditionalSeats)

        val flight = journey.nextOrLastFlight()
        val pfiService = PassengerFlightInfoService(bookingRepository)
        var seatNumbers = ""
        var additionalSeatCount = 0
        pfiService.findCurrentPfi(flight)?.let {
            seatNumbers = it.seatString
            additionalSeatCount = it.getAdditionalSeatCount(flight)
        }

        terminalNumberView.text = terminalStripeText(flight.departure?.terminal)
        gateNumberView.text = terminalStripeText(flight.boarding?.gate)
        seatNumberView.text = terminalStripeText(seatNumbers)

        val additionalSeatCountText = String.format("+%d", additionalSeatCount)
        additionalSeatsView.text = additionalSeatCountText
        additionalSeatsView.visibility = if (additionalSeatCount == 0) GONE else VISIBLE
        updateTerminalStripeVisibility()
    }

    private fun updateTerminalStripeVisibility() {
        val flight = journey.nextOrLastFlight()
        // Visible only while the flight has not landed, is not en route and has check-in open.
        terminalStripe.visibility = if (!flight.hasLanded() && !flight.isEnRoute() && flight.checkInOpened()) VISIBLE else GONE
    }

    /**
     * Hidden until check-in opens; setupAccessibility reads this visibility to choose its
     * traversal anchor.
     */
    private fun updateFlightStripe() {
        val flight: Flight = journey.nextOrLastFlight()
        flightStripe.update(flight, FlightStripe.ContentType.FLIGHT_NUMBER_ROUTE)
        flightStripe.visibility = if (flight.checkInOpened()) VISIBLE else GONE
    }

    /**
     * Builds 2n+1 pages for n flights: before each flight a city page for the first flight or a
     * transfer page otherwise, then the flight page, and after the last flight a destination city
     * page. Flight i's pre-flight page sits at index 2i and its flight page at 2i+1, the layout
     * calculateInitialPosition relies on. Every page is wrapped in a vertical scroll view as wide
     * as the screen.
     */
    private fun setupJourneyDetailsView() {
        journeyDetailsContent.removeAllViews()
        flightViewHolderList = ArrayList()
        val width = resources.displayMetrics.widthPixels
        journey.flights?.let {
            for (flight in journey.flights!!) {
                val layout = if (journey.isFirstFlight(flight)) {
                    R.layout.journey_details_city
                } else {
                    R.layout.journey_details_transfer
                }
                val preFlightView = View.inflate(context, layout, null)
                val prevFlight = journey.getPreviousFlight(flight)
                prevFlight?.let {
                    setupTransferDetailView(preFlightView, prevFlight, flight)
                }
                flight.departure.airport?.let {
                    setupTerminalMapsLink(preFlightView, it)
                }
                journeyDetailsContent.addView(JourneyDetailVerticalScrollView(preFlightView), width, LayoutParams.MATCH_PARENT)
                val flightDetailsView = FlightView(context, journey, flight, switcher, this)
                journeyDetailsContent.addView(JourneyDetailVerticalScrollView(flightDetailsView), width, LayoutParams.MATCH_PARENT)
                // The holder keeps the previous flight so updateFlightDetailsViews can rebuild the
                // transfer page later.
                val flightViewHolder = FlightViewHolder(prevFlight, flight.uniqueId, preFlightView, flightDetailsView)

                if (journey.isLastFlight(flight)) {
                    val funCityView = View.inflate(context, R.layout.journey_details_city, null)
                    flight.arrival?.airport?.let {
                        setupTerminalMapsLink(funCityView, it)
                    }
                    journeyDetailsContent.addView(JourneyDetailVerticalScrollView(funCityView), width, LayoutParams.MATCH_PARENT)
                }
                flightViewHolderList.add(flightViewHolder)
            }
            // Without location permission the first page says permission is needed instead of a
            // distance.
            if (!PermissionsActivity.isLocationPermissionGranted()) {
                val permissionNeedsString = resources.getString(R.string.gettingTo_permissionNeed)
                setLocationTextsTo(permissionNeedsString)
            }
        }
    }

    /**
     * Adds a hidden placeholder with an empty status; it is shown when a fetch result is handled
     * and hidden again on errors or when polling stops.
     */
    private fun addShortestSecurityQueueStatusView(journeyStatusContainer: LinearLayout) {
        val shortestSecurityQueueStatusView = ShortestSecurityQueueStatusView(context, SecurityQueueStatus.emptyStatus)
        this.shortestSecurityQueueStatusView = shortestSecurityQueueStatusView
        shortestSecurityQueueStatusView.visibility = GONE
        val shortestSecurityQueueStatusContainerLp = RLB(RLB.MATCH_PARENT, RLB.WRAP_CONTENT)
                .leftMargin(40).rightMargin(40).topMargin(4)
        journeyStatusContainer.addView(shortestSecurityQueueStatusView, shortestSecurityQueueStatusContainerLp)
    }

    /**
     * Locks on this view. Polls only when remote config enables the feature and the service says
     * the first flight qualifies; a null first flight counts as not qualifying, which disposes any
     * poll and hides both queue views.
     */
    @Synchronized private fun updateSecurityQueueStatus() {
        val flight = journey.firstFlight()
        val shouldFlagBeVisibleForFlight = flight?.let {
            (RemoteConfService.isFinaviaSecurityQueueEnabled &&
                    SecurityQueueStatusService.shouldShowSecurityQueueStatus(it))
        }
        if (shouldFlagBeVisibleForFlight == true) {
            fetchSecurityQueueStatus()
        } else {
            finaviaQueueStatusRequestDisposable?.dispose()
            changeSecurityQueueStatusVisibility(GONE)
            changeShortestSecurityQueueStatusVisibility(GONE)
        }
    }

    private fun fetchSecurityQueueStatus() {
        // If a previous fetch is still running, skip fetch
        if (finaviaQueueStatusRequestDisposable != null) {
            if (finaviaQueueStatusRequestDisposable?.isDisposed == false) {
                return
            }
        }

        // After each completed fetch, repeatWhen waits one minute and subscribes again, so
        // statuses refresh a minute after the previous fetch ends; the request runs on the io
        // scheduler and results arrive on the main thread.
        finaviaQueueStatusRequestDisposable = SecurityQueueStatusService.fetchQueuesStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .repeatWhen { completed ->
                completed.delay(1, TimeUnit.MINUTES)
            }
            .subscribe({
                handleSecurityQueueFetchResponse(it.toMutableList())
            }, {
                // An error ends the repeating subscription, hides the queue summary and puts an
                // error label in the list.
                Util.Log.d("Unable to update security queue status! ${it.message}")
                changeShortestSecurityQueueStatusVisibility(GONE)
                showSecurityQueueStatusError()
            })

        // Also tracked by disposeBag, so detaching cancels the poll.
        disposeBag.add(finaviaQueueStatusRequestDisposable!!)
    }

    /**
     * Any non-null result, even an empty list, shows both queue views.
     */
    private fun handleSecurityQueueFetchResponse(queueStatuses: MutableList<SecurityQueueStatus>?) {
        // Handle undefined result
        queueStatuses ?: run {
            changeSecurityQueueStatusVisibility(GONE)
            changeShortestSecurityQueueStatusVisibility(GONE)
            return
        }
        changeSecurityQueueStatusVisibility(VISIBLE)
        changeShortestSecurityQueueStatusVisibility(VISIBLE)
        // Priority queues first
        queueStatuses.sortWith(Comparator { queueStatus, _ -> if (queueStatus.isPriority) -1 else 0 })
        updateSecurityQueueStatusView(queueStatuses)
    }

    /**
     * Rebuilds the queue list from scratch, adds tier-benefit info when the service asks for it,
     * and picks the quickest queue at the first flight's departure terminal, taking the
     * passenger's priority entitlement into account. The small status text is hidden each time
     * this runs, so the queue summary takes its place.
     */
    private fun updateSecurityQueueStatusView(queueStatuses: List<SecurityQueueStatus>) {
        val securityQueueContainer: LinearLayout = findViewById(R.id.securityQueueStatusContainer)
        securityQueueContainer.removeAllViews()
        // Get current passenger priority information
        val passengerHasPrioritySecurity = SecurityQueueStatusService.passengerHasPrioritySecurity(journey)
        val terminal = journey.firstFlight()?.departure?.terminalWithT

        for (queueStatus in queueStatuses) {
            addQueueStatusToList(queueStatuses, queueStatus, securityQueueContainer)
        }

        if (SecurityQueueStatusService.shouldShowSecurityQueueTierBenefits()) {
            val securityQueueInfo = inflate(context, R.layout.security_queue_tier_benefit, null)
            securityQueueContainer.addView(securityQueueInfo)
        }

        // Without a departure terminal the summary view keeps its previous content and visibility.
        terminal?.let { terminalWithT ->
            val quickestSecurityQueue =
                SecurityQueueStatusService.quickestSecurityQueue(queueStatuses, terminalWithT, passengerHasPrioritySecurity)
            shortestSecurityQueueStatusView?.updateSecurityQueueStatusData(quickestSecurityQueue)
            shortestSecurityQueueStatusView?.visibility = VISIBLE
        }
        changeBagDropTimeSmallGlobalStatusVisibility(GONE)
    }

    private fun changeBagDropTimeSmallGlobalStatusVisibility(visibility: Int) {
        smallGlobalStatusText.visibility(visibility)
    }

    /**
     * Adds the view for one status and, when a priority queue is directly followed by a regular
     * one, a dash divider after it. Example: for priority, priority, regular, only the second
     * priority entry gets a divider. indexOf finds the first equal entry, so equal duplicates are
     * all checked against the first one's neighbour.
     */
    private fun addQueueStatusToList(
        queueStatuses: List<SecurityQueueStatus>,
        queueStatus: SecurityQueueStatus,
        securityQueueContainer: LinearLayout
    ) {
        val queueStatusView = SecurityQueueStatusView(context, queueStatus)
        securityQueueContainer.addView(queueStatusView)

        val isPriorityQueue = queueStatus.isPriority
        val nextStatusIsRegularQueue = queueStatuses
                .indexOf(queueStatus).let { currentQueueIdx ->
                    val nextQueueIdx = currentQueueIdx + 1
                    nextQueueIdx < queueStatuses.size && queueStatuses[nextQueueIdx].isPriority == false
                }
        if (isPriorityQueue && nextStatusIsRegularQueue) {
            // Add "-" between priority and normal queue
            val queueDivider = Label(context)
                .text("-")
                .color(ContextCompat.getColor(context, R.color.nordicBlue))
            securityQueueContainer.addView(queueDivider)
        }
    }

    /**
     * Both ids are looked up among this view's descendants; a view that is not found is skipped.
     */
    private fun changeSecurityQueueStatusVisibility(visibility: Int) {
        findViewById<View>(R.id.securityQueueStatusHeader)?.visibility = visibility
        findViewById<View>(R.id.securityQueueStatusContainer)?.visibility = visibility
    }

    private fun changeShortestSecurityQueueStatusVisibility(visibility: Int) {
        shortestSecurityQueueStatusView?.visibility = visibility
    }

    /**
     * Replaces the whole queue list with one error label at 16 sp in a font loaded from the app's
     * assets.
     */
    private fun showSecurityQueueStatusError() {
        changeSecurityQueueStatusVisibility(VISIBLE)
        val securityQueueContainer: LinearLayout? = findViewById(R.id.securityQueueStatusContainer)
        securityQueueContainer?.let {
            val errorLabel = Label(context)
            errorLabel.text(R.string.finavia_security_queue_status_request_error)
            errorLabel.setTextColor(ContextCompat.getColor(context, R.color.uglyPurple))
            errorLabel.sp(16f)
            errorLabel.typeface =
                Typeface.createFromAsset(context.assets, "fonts/Amplitude-Regular.otf")
            securityQueueContainer.removeAllViews()
            securityQueueContainer.addView(errorLabel)
        }
    }

    /**
     * Fills the first page's getting-to label with the distance from the device to the departure
     * airport. Location.distanceTo gives metres, divided by 1000 and rounded: 1499 m gives 1 and
     * shows the at-the-airport text, 1500 m gives 2 and shows the distance. The airport name comes
     * from AirportService, or from the flight's airportName when there is no airport code or no
     * service name.
     */
    private fun setDistanceToAirport(flight: Flight, holder: FlightViewHolder, location: Location) {
        val ctx = context
        val airportLocation: Location? = flight.departure?.airport?.let {
            AirportService.getInstance(ctx).airportLocation(it)
        }
        if (airportLocation == null) {
            holder.preFlightView.findViewById<IconLabel>(R.id.gettingToDirections).text =
                resources.getString(R.string.gettingTo_distanceUnavailable)
            return
        }
        val distanceKm = (location.distanceTo(airportLocation) / 1000).roundToLong()

        // Distance label
        val gettingToDirectionsLabel = holder.preFlightView.findViewById<IconLabel>(R.id.gettingToDirections)
        if (distanceKm < 2) {
            val atTheAirportString = resources.getString(R.string.gettingTo_atTheAirport)
            gettingToDirectionsLabel.text = atTheAirportString
        } else {
            val airportString: String? = flight.departure?.airport?.let {
                AirportService.getInstance(ctx).airportFor(it).name }
                    ?: flight.departure?.airportName
            val distanceSpan = Util.Span.darkBlue(String.format(resources.getString(R.string.gettingTo_distanceKm), distanceKm))
            val toAirportSpan = Util.Span.gray(String.format(resources.getString(R.string.gettingTo_distanceToAirport), airportString))
            gettingToDirectionsLabel.text = Util.Span.span(distanceSpan, toAirportSpan)
        }
        // Shows the action icon, and a click opens a map from the device location to the airport.
        gettingToDirectionsLabel.findViewById<View>(R.id.iconLabel_actionIcon).visibility = VISIBLE
        airportLocation?.let {
            addOpenMapClickHandler(gettingToDirectionsLabel, location, airportLocation)
        }
    }

    private fun addOpenMapClickHandler(label: IconLabel, fromLocation: Location, toLocation: Location) {
        label.setOnClickListener {
            FlightUtil.openMap(context, fromLocation, toLocation)
        }
    }

    /**
     * Writes only to the label on the first detail page.
     */
    private fun setLocationTextsTo(string: String) {
        val flightView = journeyDetailsContent.getChildAt(0)
        val followItinLabel = flightView.findViewById<IconLabel>(R.id.gettingToDirections)
        followItinLabel.text = string
    }

    /**
     * Linear search returning the first holder with that id, or null.
     */
    private fun getFlightViews(flightUniqueId: String): FlightViewHolder? {
        for (holder in this.flightViewHolderList) {
            if (holder.thisFlightUniqueId == flightUniqueId) {
                return holder
            }
        }
        return null
    }

    /**
     * Runs on each attach and permission event. Whether or not permission is granted, the last
     * flight's arrival-to-city distance is filled in.
     */
    private fun connectGoogleApiClient() {
        if (PermissionsActivity.isLocationPermissionGranted()) {
            if (googleApiClient == null) {
                googleApiClient = GoogleApiClient.Builder(context)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .addApi(LocationServices.API)
                        .build()
                googleApiClient?.connect()
            }
        }
        val lastFlight: Flight? = journey.flights?.let { it[it.size - 1] }
        lastFlight?.let {
            setDistanceToCity(it)
        }
    }

    /**
     * Only flights with a holder built by setupJourneyDetailsView are refreshed.
     */
    private fun updateJourneyDetailsView() {
        journey.flights?.let {
            for (flight in it) {
                val holder = getFlightViews(flight.uniqueId)
                if (holder != null) {
                    updateFlightDetailsViews(holder)
                }
            }
        }
    }

    /**
     * Reads the flight again from the repository by unique id, so the page shows repository data
     * rather than the journey's copy; a flight that is not found leaves the page untouched. The
     * transfer page is rebuilt only for a transfer holder whose previous flight is found.
     */
    private fun updateFlightDetailsViews(holder: FlightViewHolder) {
        val info = holder.flightDetailsView
        val curFlight = bookingRepository.findFlight(holder.thisFlightUniqueId)
        curFlight?.let {
            info.refreshViewWithFlight(it)
            val prevUniqueId = holder.prevFlightUniqueId
            if (holder.isTransfer() && prevUniqueId != null) {
                val prevFlight = bookingRepository.findFlight(prevUniqueId)
                prevFlight?.let {
                    setupTransferDetailView(holder.preFlightView, prevFlight, curFlight)
                }
            }
        }
    }


    /**
     * Returns the detail page to open, using the page layout from setupJourneyDetailsView. With no
     * requested flight it starts at page 1 and, for each flight whose estimated arrival has
     * passed, adds one when the journey is not completed or the flight is last, plus one more when
     * there are several flights. Example: two flights, first landed, journey ongoing: 1 + 1 + 1 =
     * 3, the second flight's page. Both landed and completed: 1 + 1 for the first, then + 2 for
     * the last, giving 4, the destination page.
     */
    internal fun calculateInitialPosition(): Int {
        val now = DateTime.now()
        var pos = 1

        // A journey without flights opens on page 1.
        if (journey.flights == null) {
            return pos
        }

        flightUniqueIdStringToOpen?.let {
            val startFlight = bookingRepository.findFlight(it)
            // A requested flight opens on page 1 if it is first or not found, and otherwise on
            // that flight's own page, 2 * index + 1.
            if (journey.flights!!.indexOf(startFlight) <= 0) {
                pos = 1
            } else {
                pos = 2 * journey.flights!!.indexOf(startFlight) + 1
            }
        } ?: run {
            for (flight in journey.flights!!) {
                if (now.isAfter(flight.arrival?.estimatedDateTime)) {
                    if (!journey.completed() || journey.isLastFlight(flight)) {
                        pos++
                    }
                    if (journey.flights!!.size > 1) {
                        pos++
                    }
                }
            }
        }

        return pos
    }

    /**
     * Fills a transfer page between two flights. The notice shows only when the arrival airport
     * code differs from the next departure's, ignoring case. The connection time is a Period from
     * the estimated arrival to the next estimated departure, for example 14:10 to 15:35 gives 1 h
     * 25 min, printed with the accessibility formatter when accessibility is on.
     */
    private fun setupTransferDetailView(view: View, flightBeforeTransfer: Flight, flightAfterTransfer: Flight) {
        val airportTransferInfo = flightBeforeTransfer.arrival?.airport?.let {
            AirportService.getInstance(context).transferInfoForAirport(it)
        }
        val isDifferentTerminal = !flightBeforeTransfer.arrival?.airport.equals(flightAfterTransfer.departure?.airport, ignoreCase = true)
        val transferLabel = view.findViewById<IconLabel>(R.id.transferNotice)
        val transferString =
            resources.getString(R.string.transfer_transferNotice, flightBeforeTransfer.arrival?.airportName, flightAfterTransfer.departure?.airportName)
        transferLabel.setText(transferString)
        transferLabel.visibility = if (isDifferentTerminal) View.VISIBLE else View.GONE

        val transferDuration = Period(flightBeforeTransfer.arrival?.estimatedDateTime, flightAfterTransfer.departure?.estimatedDateTime)
        val transferDurationText =
            if (context.isAccessibilityOn()) Util.dayHourMinuteFormatterForAccessibility.print(transferDuration)
            else Util.dayHourMinuteFormatter.print(transferDuration)
        val spannableString = Util.Span.span(resources.getString(R.string.transfer_timeBetween), Util.Span.darkBlue(transferDurationText))
        val transferTimeBetweenFlightsLabel = view.findViewById<View>(R.id.transferTimeBetween) as IconLabel
        transferTimeBetweenFlightsLabel.text = spannableString

        val transferInstructionsView = view.findViewById<TextView>(R.id.transferInstructions)
        // Without transfer instructions the text view is hidden.
        if (airportTransferInfo?.transferInfo != null) {
            transferInstructionsView.text = airportTransferInfo.transferInfo
        } else {
            transferInstructionsView.visibility = View.GONE
        }
    }

    /**
     * Look for processed airport data to add maps link to flight.
     */
    private fun setupTerminalMapsLink(view: View, airport: String) {
        // An airport without processed map data gets its maps link hidden.
        val airportTransferInfo = AirportService.getInstance(context).transferInfoForAirport(airport)
        val mapsLink = view.findViewById<View>(R.id.terminalMapsLink)
        if (airportTransferInfo != null && airportTransferInfo.hasMaps()) {
            mapsLink.setOnClickListener { FlightUtil.openTerminalMaps(context, airportTransferInfo) }
            mapsLink.contentDescription = context.getString(R.string.terminalMaps) + context.getString(R.string.not_optimized_accessibility)
        } else {
            mapsLink.visibility = View.GONE
        }

    }

    /**
     * Keeps the timeline and the detail pages at the same item and offset: scrolling either one
     * moves the other.
     */
    private fun setupHorizontalParallax() {
        timeline.setScrollOffsetListener(object : ScrollOffsetListener {
            override fun onScroll(index: Int, offset: Float) {
                journeyDetails.scrollToItemAndOffset(index, offset)
            }
        })
        journeyDetails.setScrollOffsetListener(object : ScrollOffsetListener {
            override fun onScroll(index: Int, offset: Float) {
                timeline.scrollToItemAndOffset(index, offset)
            }
        })
    }

    /**
     * One GestureDetector, built with a VerticalFlingDetector that reports to this view as its
     * VerticalFlingDetectorListener, handles touches on this view and on each detail page. The
     * pages must already exist, so this runs after setupJourneyDetailsView.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupScroll() {
        val gestureDetector = GestureDetector(context, VerticalFlingDetector(this))

        setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }

        timeline.setVerticalMotionHandler(verticalMotionHandler)
        journeyDetails.setVerticalMotionHandler(verticalMotionHandler)

        val count = journeyDetailsContent.childCount
        if (count > 0) {
            for (i in 0 until count) {
                // The cast holds because setupJourneyDetailsView wraps every page in
                // JourneyDetailVerticalScrollView.
                val scrollView = journeyDetailsContent.getChildAt(i) as JourneyDetailVerticalScrollView
                scrollView.setVerticalFlingDetector(gestureDetector)
            }
        }
    }

    /**
     * Fills the last page's getting-to label with the distance from the arrival airport to its
     * nearest city location, rounded to whole kilometres as in setDistanceToAirport, and a map
     * link between the two. With no city location the label says the distance is unavailable.
     */
    private fun setDistanceToCity(flight: Flight) {
        val ctx = context
        val flightArrivalCityAirportLocation: Location? = flight.arrival?.airport?.let {
            AirportService.getInstance(ctx).airportNearestCityLocation(it)
        }
        val cityDistanceLabel = journeyDetailsContent.getChildAt(journeyDetailsContent.childCount - 1)
                .findViewById<IconLabel>(R.id.gettingToDirections)

        if (flightArrivalCityAirportLocation == null) {
            val distance = resources.getString(R.string.gettingTo_distanceUnavailable)
            cityDistanceLabel.text = distance
        } else {
            flight.arrival?.airport?.let { arrivalAirport ->
                val airportLocation: Location = AirportService.getInstance(ctx).airportLocation(arrivalAirport)
                val distanceKm:Long = (airportLocation.distanceTo(flightArrivalCityAirportLocation) / 1000).roundToLong()

                val distanceSpan = Util.Span.darkBlue(String.format(resources.getString(R.string.gettingTo_distanceKm), distanceKm))
                val citySpan = Util.Span.span(distanceSpan, String.format(resources.getString(R.string.gettingTo_city), flight.arrival?.municipality))
                cityDistanceLabel.text = citySpan
                cityDistanceLabel.contentDescription = String.format(resources.getString(R.string.gettingTo_distanceToAirportContent), citySpan)
                cityDistanceLabel.findViewById<View>(R.id.iconLabel_actionIcon).visibility = View.VISIBLE
                addOpenMapClickHandler(cityDistanceLabel, airportLocation, flightArrivalCityAirportLocation)
            }
        }
    }

    /**
     * Closing also scrolls each page back to the top before locking it.
     */
    private fun toggleJourneyDetailsScrollable(scrollable: Boolean) {
        val count = journeyDetailsContent.childCount
        if (count > 0) {
            for (i in 0 until count) {
                val jdvs = journeyDetailsContent.getChildAt(i) as JourneyDetailVerticalScrollView
                if (!scrollable) {
                    jdvs.smoothScrollTo(0, 0)
                }
                jdvs.setScrollEnabled(scrollable)
            }
        }
    }
    //endregion

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(e: LocationPermissionEvent) {
        connectGoogleApiClient()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(detailsViewSelected: JourneyDetailsViewSelected) {
        this.flightViewHolderList.forEach {
            if (it.flightDetailsView == detailsViewSelected.getView()) {
                Event.getBus().post(FlightSelectedEvent(it.thisFlightUniqueId, it.flightDetailsView.offerButtonCtx.getCurrentButtonTypes()))
            }
        }
    }
}
