/*
 * Side navigation menu view that lists the user's journeys and sends each tap to a screen on the
 * hosting MainActivity. It is its own lifecycle owner so it can observe the repository's bookings
 * LiveData. setup must run after inflation and before any click or event, because it assigns the
 * parent activity and repository that every listener and selection method uses. Each bookings
 * update rebuilds the journey rows, groups connecting journeys, refreshes the login entries and
 * restores the selection through updateSelections. Event bus subscriptions, live only while the
 * view is attached, toggle the onboard wifi entry and react to a finished add-journey flow.
 */
package com.obdario.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.obdario.MainActivity
import com.obdario.R
import com.obdario.Util
import com.obdario.event.AddAJourneyDoneEvent
import com.obdario.event.Event
import com.obdario.event.NordicSkyWifiAvailableEvent
import com.obdario.event.NordicSkyWifiNotAvailableEvent
import com.obdario.domain.login.LoginState
import com.obdario.login.LoginStateHandler
import com.obdario.model.booking.Booking
import com.obdario.model.booking.Flight
import com.obdario.model.booking.Journey
import com.obdario.model.booking.JourneyId
import com.obdario.repository.BookingRepository
import com.obdario.service.ProfileService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Selection state lives in three fields: selectedTitle, selectedSubtitle and selectedJourneyId.
 * moveSelection keeps at most one title and one subtitle view in the selected state at a time.
 */
class Menu(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs), LifecycleOwner {
    /**
     * Title view currently marked selected, or null before the first selection; moveSelection
     * reads it to unselect the old title.
     */
    private var selectedTitle: View? = null
    private var selectedSubtitle: View? = null
    /**
     * Assigned only in setup; any listener or event that reaches it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bookingRepository: BookingRepository

    private lateinit var parent: MainActivity
    /**
     * journeyId of the highlighted journey row, or null when none is selected; updateSelections
     * uses it to reselect the same journey after the rows are rebuilt.
     */
    private var selectedJourneyId: String? = null
    /**
     * Null until the first LiveData emission; every check uses `?.isEmpty() != false`, so null is
     * treated the same as an empty list.
     */
    private var bookings: List<Booking>? = null
    private val lifecycleRegistry: LifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    init {
        // Starting at CREATED keeps the observer added in setup inactive until the state is raised
        // to STARTED.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    /**
     * Null until onFinishInflate runs. populateJourneyMenu uses safe calls on it, but
     * selectJourney casts it to non-null, so selections need a finished inflation.
     */
    private var journeyListView: LinearLayout? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        journeyListView = findViewById(R.id.menuJourneyList)
    }

    fun setup(
        parent: MainActivity,
        selectedJourneyId: String?,
        bookingRepository: BookingRepository,
    ): Menu {
        this.parent = parent
        this.selectedJourneyId = selectedJourneyId
        this.bookingRepository = bookingRepository
        // Bound to this view's own lifecycle, so the callback fires only while the state is at
        // least STARTED. Each emission replaces the cached list, rebuilds the rows and refreshes
        // the login entries.
        this.bookingRepository.bookings.observe(this) { bookings: List<Booking> ->
            this.bookings = bookings
            this.populateJourneyMenu()
            this.updatePlusButton()
        }
        // Raising the state to STARTED makes the observer active, so a bookings value the LiveData
        // already holds is delivered here.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        setupMenuListeners()
        // Called directly so the login and profile entries are correct even before any bookings
        // arrive.
        updatePlusButton()
        return this
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: NordicSkyWifiAvailableEvent) {
        findViewById<View>(R.id.menuOnboardWifi).visibility = VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: NordicSkyWifiNotAvailableEvent) {
        findViewById<View>(R.id.menuOnboardWifi).visibility = GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration here is paired with unregistration on detach, so the @Subscribe methods run
        // only while the menu is in a window.
        Event.getBus().register(this)
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Event.getBus().unregister(this)
        // CREATED makes the LiveData observer inactive, so a detached menu no longer rebuilds its
        // views.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AddAJourneyDoneEvent) {
        // Clearing the journey selection also sets selectedJourneyId to null. If the booking is
        // not found, the id stays null and updateSelections only changes the selection when no
        // title is selected.
        clearJourneySelection()
        clearSubtitleSelection()
        // The lookup runs on the IO dispatcher. The menu is rebuilt on Main, because views may
        // only be touched on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val booking = bookingRepository.getBooking(event.recLoc)
            // Select the first journey of the added booking
            booking?.firstJourney?.let { selectedJourneyId = it.journeyId }
            withContext(Dispatchers.Main) {
                populateJourneyMenu()
                // A found journey is reselected with updateView true, so the current journey view
                // is updated rather than a new one opened.
                updateSelections()
            }
        }
    }

    private fun setupMenuListeners() {
        findViewById<View>(R.id.menuTitleJourneys).setOnClickListener { view: View ->
            if (bookings?.isEmpty() != false) {
                return@setOnClickListener
            }
            selectTitleAndUpdateSubtitleSelections(view)
            selectDefaultJourney()
        }
        findViewById<View>(R.id.menuTitleBookAFlight).setOnClickListener { view: View ->
            selectTitleAndUpdateSubtitleSelections(view)
            parent.showBookAFlightView()
        }
        findViewById<View>(R.id.menuTitleShop).setOnClickListener { view: View ->
            selectTitleAndUpdateSubtitleSelections(view)
            parent.showRetailShopView()
        }
        findViewById<View>(R.id.menuTitleAddAJourney).setOnClickListener { view: View ->
            selectJourneySubtitle(view)
            parent.showAddAJourneyView()
        }
        findViewById<View>(R.id.menuTitleContact).setOnClickListener { view: View ->
            selectTitleAndUpdateSubtitleSelections(view)
            parent.showContactView()
        }
        findViewById<View>(R.id.menuTitleDiscover).setOnClickListener { view: View ->
            selectTitleAndUpdateSubtitleSelections(view)
            parent.showDiscoverView()
        }
        findViewById<View>(R.id.menuTitleSignupOrLogin).setOnClickListener { view: View ->
            selectTitleAndUpdateSubtitleSelections(view)
            parent.showLoginView()
        }
        findViewById<View>(R.id.menuTitleProfile).setOnClickListener { view: View ->
            val profile = ProfileService.profile ?: return@setOnClickListener
            selectTitleAndUpdateSubtitleSelections(view)
            parent.showProfileView(profile)
        }
        findViewById<View>(R.id.menuTitleObdarioId).setOnClickListener { view: View ->
            val profile = ProfileService.profile ?: return@setOnClickListener
            selectTitleAndUpdateSubtitleSelections(view)
            parent.showObdarioIdProfileView(profile)
        }

        // Wifi link should not start as selected.
        openOrSetListenerForNordicSkyView(false)
    }

    /**
     * Sets the wifi entry's listener. With pressLink true it also fires the listener at once, but
     * the wifi view opens only if a profile is loaded.
     */
    fun openOrSetListenerForNordicSkyView(pressLink: Boolean) {
        findViewById<View>(R.id.menuOnboardWifi).setOnClickListener { view: View ->
            ProfileService.profile?.also {
                selectTitleAndUpdateSubtitleSelections(view)
                parent.showNordicSkyView(it)
            }
        }
        // Open the wifi view right away when requested
        if (pressLink) {
            findViewById<View>(R.id.menuOnboardWifi).callOnClick()
        }
    }

    /**
     * Shows at most one of the sign-up/login, profile and Obdario ID entries, based on the login
     * state and the loaded profile.
     */
    fun updatePlusButton() {
        val profile = ProfileService.profile
        // All entries are hidden first so only the one matching the current login state is shown;
        // any other state leaves all hidden.
        findViewById<View>(R.id.menuTitleSignupOrLogin).visibility = GONE
        findViewById<View>(R.id.menuTitleProfile).visibility = GONE
        findViewById<View>(R.id.menuTitleObdarioId).visibility = GONE
        val loginState = LoginStateHandler.getLoginState()
        // A profile with isObdarioId shows the Obdario ID entry. Any other profile shows the
        // regular profile entry with its name, tier name and tier icon.
        if (loginState == LoginState.LOGGED_IN && profile != null) {
            if (profile.isObdarioId) {
                findViewById<View>(R.id.menuTitleObdarioId).visibility = VISIBLE
                (findViewById<View>(R.id.menuObdarioIdName) as TextView).text = profile.name
                (findViewById<View>(R.id.menuPlusIcon) as ImageView).setImageResource(profile.tierIconId())
            } else {
                if (findViewById<View>(R.id.menuTitleObdarioId).visibility == VISIBLE) {
                    findViewById<View>(R.id.menuTitleObdarioId).visibility = GONE
                }
                findViewById<View>(R.id.menuTitleProfile).visibility = VISIBLE
                (findViewById<View>(R.id.menuPlusName) as TextView).text = profile.name
                (findViewById<View>(R.id.menuPlusLevel) as TextView).setText(profile.tierLongNameId())
                (findViewById<View>(R.id.menuPlusIcon) as ImageView).setImageResource(profile.tierIconId())
            }
        } else if (loginState == LoginState.GUEST || loginState == LoginState.GUEST_BOOK_FLIGHT || loginState == LoginState.LOGGED_OUT) {
            // Guest and logged-out states show the sign-up/login entry. LOGGED_IN with a null
            // profile matches neither branch, so all three entries stay hidden.
            findViewById<View>(R.id.menuTitleSignupOrLogin).visibility = VISIBLE
        }
    }

    /**
     * The first pass gives measured heights for showOrHideMenuShadow to compare. A second pass
     * runs only when that call changed the shadow or the padding, so there are at most two per
     * measure.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (showOrHideMenuShadow()) {
            // Re-measure now that the menu shadow and padding have changed
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Shows the shadow and adds bottom padding when the journey content is taller than its scroll
     * view. For example, 800 px of content in a 600 px scroll view shows the shadow and sets the
     * overflow margin as padding. Returns true only when the shadow visibility changed.
     */
    private fun showOrHideMenuShadow(): Boolean {
        val scrollView = findViewById<View>(R.id.journeyScrollView)
        val shadow = findViewById<View>(R.id.menuShadow)
        val scrollContent = findViewById<LinearLayout>(R.id.journeyScrollViewContent)
        val contentHeight = scrollContent.measuredHeight
        val scrollViewHeight = scrollView.measuredHeight
        val overflow = contentHeight > scrollViewHeight
        val show = if (overflow) VISIBLE else INVISIBLE
        if (show != shadow.visibility) {
            shadow.visibility = show
            val margin = if (overflow) resources.getDimensionPixelOffset(R.dimen.menu_journey_content_overflow_margin) else 0
            scrollContent.setPadding(
                scrollContent.paddingLeft,
                scrollContent.paddingTop,
                scrollContent.paddingRight,
                margin
            )
            return true
        }
        return false
    }

    /**
     * removeAllViews drops the selected row as well, which is why updateSelections runs at the end
     * of every rebuild.
     */
    fun populateJourneyMenu() {
        journeyListView?.removeAllViews()

        // Null or empty bookings show the no-bookings placeholder and hide the list.
        if (bookings?.isEmpty() != false) {
            findViewById<View>(R.id.menuNoBookings).visibility = VISIBLE
            journeyListView?.visibility = GONE
        } else {
            findViewById<View>(R.id.menuNoBookings).visibility = GONE
            journeyListView?.visibility = VISIBLE
            addJourneyViews()
        }
        updateSelections()
    }

    internal fun updateSelections() {
        // Assumes the view's context is MainActivity itself; any other context makes this cast
        // throw.
        val mainActivity = context as MainActivity
        // This method does not clear the extra, so while the intent carries it, every rebuild taps
        // Add a journey again.
        if (mainActivity.intent.getBooleanExtra(Util.IntentExtras.SHOW_ADD_JOURNEY, false)) {
            findViewById<View>(R.id.menuTitleAddAJourney).callOnClick()
        } else if (selectedTitle == null || selectedJourneyId != null) {
            // Retain current journey selection
            val journey = findJourneyFromMenu(selectedJourneyId)
            if (journey != null) {
                selectJourney(journey, true)
            } else {
                // The stored journey id is not among the rows, for example because it is null or
                // the journey has dropped out of the list, so fall back to the next journey or
                // Discover.
                selectDefaultJourneyOrDiscover()
            }
        }
    }

    fun selectDefaultJourneyOrDiscover() {
        if (bookings?.isEmpty() != false) {
            findViewById<View>(R.id.menuTitleDiscover).callOnClick()
        } else {
            findViewById<View>(R.id.menuTitleJourneys).callOnClick()
        }
    }

    fun selectBookAFlightView() {
        findViewById<View>(R.id.menuTitleBookAFlight).callOnClick()
    }

    fun selectProfileView() {
        findViewById<View>(R.id.menuTitleProfile).callOnClick()
    }

    fun selectLoginView() {
        findViewById<View>(R.id.menuTitleSignupOrLogin).callOnClick()
    }

    private fun selectObdarioIdProfileView() {
        findViewById<View>(R.id.menuTitleObdarioId).callOnClick();
    }

    /**
     * Tries profile, then login, then Obdario ID. updatePlusButton makes at most one of them
     * visible, so at most one branch applies.
     */
    fun selectProfileOrLogin() {
        if (findViewById<View>(R.id.menuTitleProfile).visibility == VISIBLE) {
            selectProfileView()
        } else if (findViewById<View>(R.id.menuTitleSignupOrLogin).visibility == VISIBLE) {
            selectLoginView()
        } else if (findViewById<View>(R.id.menuTitleObdarioId).visibility == VISIBLE) {
            selectObdarioIdProfileView();
        }
    }

    private fun addJourneyViews() {
        // Rows are created in the order the repository returns. Grouping compares each journey
        // only with the one right before it.
        val journeys = bookingRepository.maxOneDayOldSortedJourneys
        // One listener is shared by all rows. Passing updateView false means a tap opens a new
        // journey view.
        val onCLick = ClickListener<View> { view: View -> selectJourney(view, false) }
        val context = context
        var previousJourney : Journey? = null
        // Group numbers start at 0. The first journey has no previous journey, counts as grouped
        // and keeps 0. Each break in the chain then adds 1.
        var journeyGroup = 0
        // With no journeys, no rows are added, even though populateJourneyMenu has already made
        // the list visible.
        if (journeys.isNullOrEmpty() ) { return }
        for (journey in journeys) {
            val flights = journey.flights
            val journeyItem = MenuJourneyItem(context)
            journeyItem.setBackgroundResource(R.drawable.menu_item)
            // Departure date
            val departureDateTime = journey.departureDateTime()
            val df = android.text.format.DateFormat.getDateFormat(context)
            // The formatter uses the departure's own time zone, so the date shown is the local
            // departure date, not the device's.
            df.setTimeZone(departureDateTime?.zone?.toTimeZone())
            val departureDate = journeyItem.findViewById<TextView>(R.id.departureDate)
            val rl = journey.booking?.typedRecloc?.recLoc
            departureDate.tag = rl
            departureDate.text = df.format(departureDateTime?.toDate())
            // Flight path
            val flightDestination = StringBuilder()
                .append(flights?.get(0)?.departure?.municipality)
                .append(" \u2014 ")
                .append(flights?.get(flights.size - 1)?.arrival?.municipality)
                .toString()
            journeyItem.findViewById<TextView>(R.id.flightDestination).text = flightDestination
            // Possible via location
            val via = journeyItem.findViewById<TextView>(R.id.viaLocation)
            // The via line appears only for journeys with more than one flight. Otherwise it is
            // removed from the layout.
            if (flights != null && flights.size > 1) {
                via.text = viaString(flights)
            } else {
                via.visibility = GONE
            }
            // Journey id must be set as tag to view for click listener
            journeyItem.setTag(R.id.journeyId, journey.journeyId)
            // Also set RecLoc, used together with the journey id to find the journey
            journeyItem.setTag(R.id.recLoc, journey.booking?.typedRecloc?.recLoc)
            journeyItem.setOnClickListener(onCLick)
            journeyListView?.addView(journeyItem)
            // Example: A (booking X, arrives OSL) then B (booking X, departs OSL) share group 0. C
            // (booking Y) starts group 1 and gets the extra top group margin.
            if (!groupWithPrevious(journey, previousJourney)) {
                journeyGroup += 1
                val params: LinearLayout.LayoutParams =
                    journeyItem.getLayoutParams() as LinearLayout.LayoutParams
                // Only the top margin changes. The other margins are copied from the existing
                // params.
                params.setMargins(params.leftMargin, resources.getDimensionPixelSize(R.dimen.menu_journey_group_margin), params.rightMargin, params.bottomMargin)
                journeyItem.layoutParams = params
            }
            journeyItem.setTag(R.id.journeyGroup, journeyGroup)
            previousJourney = journey
        }
    }

    /**
     * A journey joins the previous group only when both share a booking reference and it departs
     * from the airport where the previous journey arrived. The first row always counts as grouped.
     */
    private fun groupWithPrevious(journey: Journey, previous: Journey?) : Boolean {
        if (previous != null) {
            val recloc = journey.booking?.typedRecloc?.recLoc
            return recloc == previous.booking?.typedRecloc?.recLoc && previous.arrivalAirport() == journey.departureAirport()
        }
        return true
    }

    /**
     * Lists the arrival municipality of every flight except the last. For A→B, B→C, C→D this gives
     * "B, C", which is placed into the menu_via format. Null municipalities are skipped.
     */
    private fun viaString(flights: List<Flight>): String {
        val viaAirports: MutableList<String> = ArrayList()
        val last = flights.size - 1
        if (last > 0) {
            var arrivalAirport: String?
            var index = 0
            while (index < last) {
                arrivalAirport = flights[index].arrival.municipality
                if (arrivalAirport != null) {
                    viaAirports.add(arrivalAirport)
                }
                index++
            }
        }
        return String.format(
            resources.getString(R.string.menu_via),
            TextUtils.join(", ", viaAirports)
        )
    }

    /**
     * Title is selected. Any previously selected journey and
     * subtitle are cleared.
     * @param title Title to select
     */
    private fun selectTitleAndUpdateSubtitleSelections(title: View) {
        selectTitle(title)
        clearJourneySelection()
        clearSubtitleSelection()
    }

    /**
     * @param title Title to select
     */
    private fun selectTitle(title: View) {
        moveSelection(selectedTitle, title)
        selectedTitle = title
    }

    /*
    Selects a subtitle under Journeys and selects the Journeys title.
     */
    private fun selectJourneySubtitle(subtitle: View) {
        moveSelection(selectedSubtitle, subtitle)
        selectedSubtitle = subtitle

        // Subtitle is for Journeys-item
        clearJourneySelection()
        selectTitle(findViewById(R.id.menuTitleJourneys))
    }

    /**
     * @param previous View to deselect
     * @param next View to select
     */
    private fun moveSelection(previous: View?, next: View) {
        // Reselecting the same view returns early, so it is not toggled off and then on again.
        if (previous === next) {
            return
        }
        if (previous != null) {
            previous.setSelected(false)
        }
        next.setSelected(true)
    }

    /**
     * Selects the next journey in the menu, if any, and shows its journey view.
     */
    private fun selectDefaultJourney() {
        // Uses the repository's next journey. If it has no matching row, nothing is selected.
        val journey = bookingRepository.nextJourney() ?: return
        val view = findJourneyFromMenu(journey.journeyId)
        if (view != null) {
            selectJourney(view, false)
        }
    }

    private fun clearSubtitleSelection() {
        if (selectedSubtitle != null) {
            selectedSubtitle!!.setSelected(false)
            selectedSubtitle = null
        }
    }

    private fun clearJourneySelection() {
        // Passing null unselects and unhighlights every row and clears selectedJourneyId, but
        // leaves the title selection unchanged.
        selectJourney(null, false)
    }

    /**
     * Deselects all journeys and highlights the group of the given journey.
     * @param journey View to select, may be null
     * @param updateView Whether to update the current journey view instead of showing a new one
     */
    private fun selectJourney(journey: View?, updateView: Boolean) {
        val journeyListView: LinearLayout = journeyListView as LinearLayout
        val numChildren = journeyListView.childCount
        if (numChildren > 0) {
            // Each row is unselected. A row's group bar is highlighted when its journeyGroup tag
            // is the same object as the given row's tag, and with a null row every bar is cleared.
            for (mj in 0 until numChildren) {
                val journeyView = journeyListView.getChildAt(mj) as MenuJourneyItem
                journeyView.setSelected(false)
                val selectedJourneyGroup = journeyView.getTag(R.id.journeyGroup)
                journeyView.highlightJourneyGroupBar( (journey != null && (selectedJourneyGroup === journey.getTag(R.id.journeyGroup))))
            }
        }
        if (journey != null) {
            val journeys = findViewById<View>(R.id.menuTitleJourneys)
            selectTitle(journeys)
            journey.setSelected(true)
            clearSubtitleSelection()
            // If the row's tags no longer resolve to a journey in the repository, the row stays
            // visually selected but selectedJourneyId becomes null and no view is shown.
            val journeyModel = getJourney(journey)
            if (journeyModel != null) {
                if (updateView) {
                    parent.updateCurrentJourneyView(journeyModel)
                } else {
                    parent.showJourneyView(journeyModel, null)
                }
                selectedJourneyId = journeyModel.journeyId
            } else {
                selectedJourneyId = null
            }
        } else {
            selectedJourneyId = null
        }
    }

    private fun getJourney(journey: View): Journey? {
        // Builds the id from the recLoc and journeyId tags set in addJourneyViews and resolves the
        // current model from the repository. A missing tag is passed on as null.
        val id = JourneyId.withCleanup(
            journey.getTag(R.id.recLoc) as String?,
            journey.getTag(R.id.journeyId) as String?
        )
        return bookingRepository.findJourney(id)
    }

    /**
     * A linear scan that compares each row's resolved model id with journeyId and returns the
     * first match. It returns null for a null id, for missing inflation, and for rows whose
     * journey no longer resolves.
     */
    private fun findJourneyFromMenu(journeyId: String?): View? {
        if (journeyId != null && journeyListView != null) {
            val journeyListView: LinearLayout = journeyListView as LinearLayout
            val childCount = journeyListView.childCount
            if (childCount > 0) {
                var i = 0
                while (i < childCount) {
                    val view = journeyListView.getChildAt(i)
                    val model = getJourney(view)
                    if (model?.journeyId == journeyId) {
                        return view
                    }
                    i++
                }
            }
        }
        return null
    }

    fun focusOnFirstElement() {
        // Sets the content description before taking focus, so the TYPE_VIEW_FOCUSED event gives
        // accessibility services a label to announce.
        contentDescription = context.getString(R.string.menu_description)
        requestFocus()
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
