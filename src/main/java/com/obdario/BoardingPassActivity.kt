/*
 * Shows a swipeable set of boarding passes for the journey named in the launching intent, with one
 * page per passenger-flight info entry that is checked in or carries a boarding barcode. onCreate
 * wires the pager and observes the booking list. The first emission runs setupData to build the
 * shared pfis list, and later emissions run updateData, which merges changes in place and keeps
 * the same passenger and flight on screen. The adapter reads pfis and answers POSITION_NONE, so
 * each notifyDataSetChanged rebuilds the pages, and each page is filled by BoardingPassViewHolder.
 * intentFor writes the extras that both load paths read back, and a false result from either path
 * closes the screen.
 */
package com.obdario

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout.LayoutParams
import android.widget.ScrollView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.obdario.Util.IntentExtras
import com.obdario.databinding.ActivityBoardingPassBinding
import com.obdario.db.ObdarioDatabase
import com.obdario.model.BoardingPass
import com.obdario.model.booking.Flight
import com.obdario.model.booking.Journey
import com.obdario.model.booking.JourneyId
import com.obdario.model.booking.PassengerFlightInfo
import com.obdario.model.booking.PassengerSummary
import com.obdario.model.booking.RecLoc
import com.obdario.service.PassengerFlightInfoService
import com.obdario.widget.IconLabel
import com.obdario.widget.LabeledText
import com.obdario.widget.PageIndicator
import com.google.zxing.BarcodeFormat
import com.google.zxing.aztec.AztecWriter

import java.util.Locale

import org.joda.time.format.DateTimeFormat

class BoardingPassActivity : BaseActivity() {
    private lateinit var binding: ActivityBoardingPassBinding
    /**
     * Resolved from the intent extras and looked up again on every booking emission, so it
     * reflects the latest stored data.
     */
    private var journey: Journey? = null
    private var initialFlight: Flight? = null
    /**
     * Index into pfis of the visible page. It is kept in sync by the page change listener and
     * reassigned by setupData and updateData.
     */
    private var currentPage = 0
    private lateinit var pager: ViewPager
    private lateinit var pageIndicator: PageIndicator
    /**
     * Chooses the load path in the observer: false runs the full setupData, and true runs the
     * merging updateData.
     */
    private var setupDone = false
    private lateinit var viewModel: BaseViewModel

    /**
     * View tag key under which each page stores its adapter position. The idle-scroll handler
     * reads it back.
     */
    private val positionTag = R.id.boardingPass_positionTagId

    /**
     * Backing list for the pager. Entries follow the journey's flight order, and within a flight
     * the pfi reported by PassengerFlightInfoService comes first.
     */
    private val pfis = ArrayList<PassengerFlightInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBoardingPassBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The close button and the back key both finish with the same slide_down exit animation.
        findViewById<View>(R.id.close).setOnClickListener {
            finish()
            overridePendingTransition(0, R.anim.slide_down)
        }

        pager = binding.pager
        val pagerAdapter = MyPagerAdapter()
        pager.adapter = pagerAdapter

        pageIndicator = binding.pageIndicator

        val application: Application = this.application
        bookingDao = ObdarioDatabase.getDatabase(application).bookingDao()
        val factory = BaseViewModelFactory(bookingDao, application)
        viewModel = ViewModelProvider(this, factory)[BaseViewModel::class.java]
        // Every emission of allBookings reloads the pages. When a load reports false, the journey
        // or its pages can no longer be shown, so the activity goes back.
        viewModel.allBookings.observe(this) {
            val result: Boolean = if (setupDone) updateData() else setupData()

            if (!result) {
                onBackPressed()
            }
        }

        // currentPage is still 0 here. setupData moves the pager to the requested flight once data
        // arrives.
        pager.setCurrentItem(currentPage)

        pager.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(i: Int) {
                currentPage = i
                pageIndicator.selectPage(i)
            }

            // When scrolling settles, every ScrollView page other than the current one is scrolled
            // back to the top, so a page revisited later starts at its header.
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager.SCROLL_STATE_IDLE -> {
                        val childCount = pager.childCount

                        for (i in 0 until childCount) {
                            val child = pager.getChildAt(i)

                            if (child is ScrollView) {
                                val scrollView = child

                                val tag = scrollView.getTag(positionTag) as Int
                                if (tag != currentPage) { // This page is not the current page, reset the scroll value
                                    scrollView.scrollTo(0, 0)
                                }
                            }
                        }
                    }
                }
            }
        })

        // The system brightness setting runs from 0 to 255. Below 180 the window alone is raised
        // to 0.7, which leaves the global setting unchanged. If the setting is missing, it is
        // logged and brightness is left as is.
        val layoutParams = window.attributes
        try {
            val defaultBrightness =
                Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
            if (defaultBrightness < 180) {
                layoutParams.screenBrightness = 0.7f
                window.attributes = layoutParams
            }
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        GA.screen("Boarding pass screen")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, R.anim.slide_down)
    }

    /**
     * Returns false when the journey cannot be resolved or has an empty flight list; this happens
     * when either the recloc or the journey id extra is missing, or when no journey matches. A
     * null flight list counts as done, and the pager is left empty.
     */
    private fun setupData(): Boolean {
        val extractedRecloc = intent.getStringExtra(IntentExtras.RECLOC)
        val recloc = extractedRecloc?.let { RecLoc(it) }
        val journeyId: JourneyId? = recloc?.let { it1 ->
            intent.getStringExtra(IntentExtras.JOURNEY_ID)?.let { JourneyId(it1, it) }
        }
        journey = journeyId?.let { baseViewModel.repository.findJourney(it) }
        initialFlight = loadInitialFlight()

        if (journey == null || journey!!.flights?.isEmpty() == true) {
            return false
        }

        val journey = this.journey ?: return false
        val flights = journey.flights
        if (flights == null) {
            setupDone = true
            return true
        }

        // Is -1 when no flight extra was given or the flight is not in the list, so
        // initialPosition stays 0.
        val initialFlightIndex = initialFlight?.let { flights.indexOf(it) } ?: -1
        var initialPosition = 0

        // The start page is the count of pages that come before the requested flight. For example,
        // flights A, B, C with 2, 1 and 3 pages and the requested flight C give initialPosition 2
        // + 1 = 3, the first page of C. Because barCodeAlreadyExists checks the growing pfis list,
        // a barcode already added for an earlier flight is skipped, and only the pages actually
        // kept are counted.
        flights.indices.forEach { i ->
            val loadPfis = loadPassengerFlightInfos(flights[i])
            if (loadPfis.size > 0) {
                pfis.addAll(loadPfis)
            }

            if (i < initialFlightIndex) {
                initialPosition += loadPfis.size
            }
        }

        // The adapter must learn the new count before currentItem is set; otherwise the pager
        // clamps the position to the old, empty count.
        pager.adapter?.notifyDataSetChanged()

        currentPage = initialPosition
        pageIndicator.setNumberOfPages(pfis.size)
        pageIndicator.selectPage(initialPosition)

        // The spoken page count is set only when there is more than one page.
        if (pfis.size > 1) {
            pageIndicator.contentDescription =
                pfis.size.toString() + getString(R.string.page_indicator_description);
        }

        pager.currentItem = currentPage

        setupDone = true

        return true
    }

    /**
     * Reloads the journey, remembers the pfi on screen, merges fresh entries into pfis and then
     * moves back to that same passenger and flight. Returns false, which closes the screen, when
     * the journey is gone or has no flights, or when currentPage no longer points inside pfis.
     */
    private fun updateData(): Boolean {
        val extractedRecloc = intent.getStringExtra(IntentExtras.RECLOC)
        val recloc = extractedRecloc?.let { RecLoc(it) }
        val journeyId: JourneyId? = recloc?.let { it1 ->
            intent.getStringExtra(IntentExtras.JOURNEY_ID)?.let { JourneyId(it1, it) }
        }

        journey = journeyId?.let { baseViewModel.repository.findJourney(it) }

        if (journey == null || journey!!.flights?.isEmpty() == true || pfis.isEmpty() || pfis.size <= currentPage) {
            return false
        }

        val currentPfi = pfis[currentPage]

        // Add pfis to list
        for (f in journey!!.flights!!) {
            updatePassengerFlightInfos(f)
        }

        pager.adapter?.notifyDataSetChanged()

        pageIndicator.setNumberOfPages(pfis.size)

        // Entries are only replaced or inserted, never removed, so the remembered pfi is normally
        // found again. Its index shifts when something is inserted before it: a current entry at
        // index 2 with a new entry inserted at index 1 gives currentPage 3.
        for (i in pfis.indices) {
            if (currentPfi.isSamePassengerAndFlight(pfis[i])) {
                currentPage = i
                break
            }
        }

        pageIndicator.selectPage(currentPage)

        pager.currentItem = currentPage

        return true
    }

    /**
     * Returns null when the intent has no flight id, so setupData starts at page 0.
     */
    private fun loadInitialFlight(): Flight? {
        val extractedFlightUniqueId = intent.getStringExtra(IntentExtras.FLIGHT_UNIQUE_ID)
        return extractedFlightUniqueId?.let { baseViewModel.repository.findFlight(it) }
    }

    /**
     * Gathers, from every passenger in the flight's booking, the entries for this flight that are
     * checked in or hold a barcode. An entry with no barcode is always kept, while one whose
     * barcode is already in pfis is dropped. The entry that the service reports for the flight
     * (compared by identity) is inserted at index 0, and the rest are appended in passenger order.
     */
    private fun loadPassengerFlightInfos(flight: Flight): ArrayList<PassengerFlightInfo> {
        val service = PassengerFlightInfoService(baseViewModel.repository)
        val requested = service.findCurrentPfi(flight)

        val passengerFlightInfos = ArrayList<PassengerFlightInfo>()
        val flightUniqueId = flight.uniqueId

        flight.journey?.booking?.passengers?.forEach { passenger ->
            passenger.passengerFlightInfos?.forEach { pfi ->
                if (flightUniqueId == pfi.flightUniqueId) {
                    if (pfi.isCheckedIn || pfi.hasBoardingBarCode()) {
                        if (!pfi.hasBoardingBarCode() || !barCodeAlreadyExists(pfi.boardingPass?.boardingBarCode)) {
                            var index = passengerFlightInfos.size
                            if (requested === pfi) {
                                index = 0
                            }

                            passengerFlightInfos.add(index, pfi)
                        }
                    }
                }
            }
        }

        return passengerFlightInfos
    }

    /**
     * Linear scan over the activity's pfis only, so it cannot see entries collected in the same
     * loadPassengerFlightInfos call.
     */
    private fun barCodeAlreadyExists(barCode: String?): Boolean {
        for (pfi in pfis) {
            if (pfi.hasBoardingBarCode() && pfi.boardingPass?.boardingBarCode == barCode) {
                return true
            }
        }

        return false
    }

    /**
     * For each entry of this flight, an entry that matches an existing one by passenger and flight
     * replaces it in place, even if it is no longer checked in. An unmatched entry that qualifies
     * is inserted just after the last pfi of the same flight. When no pfi of that flight exists,
     * largestPos stays 0 and the entry goes to index 1.
     */
    private fun updatePassengerFlightInfos(flight: Flight) {
        val flightUniqueId = flight.uniqueId

        flight.journey?.booking?.passengers?.forEach { passenger ->
            passenger.passengerFlightInfos?.forEach { pfi ->
                if (flightUniqueId == pfi.flightUniqueId) {
                    val found = findAndReplacePfi(pfis, pfi)
                    var largestPos = 0

                    if (!found && (pfi.isCheckedIn || pfi.hasBoardingBarCode())) {
                        if (!pfi.hasBoardingBarCode() || !barCodeAlreadyExists(pfi.boardingPass?.boardingBarCode)) {
                            for (i in pfis.indices) {
                                if (flightUniqueId == pfis[i].flightUniqueId) {
                                    largestPos = i
                                }
                            }

                            pfis.add(largestPos + 1, pfi)
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces only the first entry with the same passenger and flight, and mutates the list it is
     * given. Returns false when nothing matched.
     */
    private fun findAndReplacePfi(
        pfis: ArrayList<PassengerFlightInfo>,
        pfi: PassengerFlightInfo
    ): Boolean {
        for (i in pfis.indices) {
            val other = pfis[i]

            if (other.isSamePassengerAndFlight(pfi)) {
                pfis[i] = pfi
                return true
            }
        }

        return false
    }

    /**
     * Binds one PassengerFlightInfo into one inflated page. A new holder is made per
     * instantiateItem, so it keeps no state beyond the view.
     */
    private inner class BoardingPassViewHolder constructor(private val view: View) {
        fun update(pfi: PassengerFlightInfo) {
            setPassengerFlightInfoFields(pfi)
            setFlightFields(pfi)

            // The boarding pass fields are either filled or cleared on every bind, so a pass that
            // disappears on an update leaves no stale values.
            val boardingPass = pfi.boardingPass
            if (boardingPass != null) {
                setBoardingPassFields(pfi, boardingPass)
            } else {
                clearBoardingPassFields()
            }

            setAdditionalItems(pfi)
            setAztecCodes(pfi)
        }

        /**
         * The Aztec code is shown only when the pfi has a barcode and no warning code. Otherwise
         * the not-valid panel is shown instead, with the booking's recloc, which may be null,
         * formatted into its instructions.
         */
        private fun setAztecCodes(pfi: PassengerFlightInfo) {
            val resources = resources

            val hasAztecCode = pfi.hasBoardingBarCode() && !pfi.hasWarningCode()

            findView(R.id.aztecCodeHolder).visibility =
                if (hasAztecCode) View.VISIBLE else View.GONE
            findView(R.id.mobileBoardingPassNotValid).visibility =
                if (hasAztecCode) View.GONE else View.VISIBLE

            if (hasAztecCode) {
                val size =
                    resources.getDimensionPixelSize(R.dimen.boarding_pass_aztec_code_size)
                findImageView(R.id.aztecCode).setImageBitmap(generateAztec(pfi, size))
            } else {
                val recloc = pfi.passenger?.booking?.typedRecloc?.recLoc
                val message: String = resources.getString(
                    R.string.boardingPass_mobileBoardingPassNotValidInstructions,
                    recloc
                )
                findTextView(R.id.mobileBoardingPassNotValidInstructions).text = message
            }
        }

        /**
         * The container is emptied first, so rebinding never duplicates rows. It then gets an
         * optional security row, one row per lounge invitation and an optional frequent flyer row,
         * in that order.
         */
        private fun setAdditionalItems(pfi: PassengerFlightInfo) {
            val additionalItems = findView(R.id.additionalItems) as ViewGroup
            additionalItems.removeAllViews()

            val boardingPass = pfi.boardingPass

            if (boardingPass != null) {
                if (boardingPass.securityInfo != null && pfi.boardingPass?.securityInfo != null) {
                    addAdditionalItem(
                        additionalItems, R.drawable.icon_security,
                        pfi.boardingPass?.securityInfo!!, ""
                    )
                }

                val loungeInfo = boardingPass.loungeInfo

                if (loungeInfo != null) {
                    for (loungeInfo1 in loungeInfo) {
                        val (loungeName, numPersons, loungeDestination, loungeCode) = loungeInfo1
                        val title = notNull(loungeDestination) + " " + notNull(loungeName)
                        var description: String? = null

                        // numPersons is compared as a string. "0" shows just the code, "1" uses
                        // the singular sentence, and any other value is spliced in, so "3" gives
                        // "This invitation is for 3 persons."
                        if ("0" == numPersons) {
                            description = Util.capitalize(loungeCode)
                        } else if ("1" == numPersons) {
                            description = Util.capitalize(loungeCode) + "\n" + "This invitation is for one person."
                        } else {
                            description =
                                Util.capitalize(loungeCode) + "\n" + "This invitation is for " + numPersons + " persons."
                        }
                        addAdditionalItem(
                            additionalItems, R.drawable.ic_icon_lounge_blue,
                            title, description
                        )
                    }
                }

                // The row appears when either the membership id or the programme id is present.
                // For example, level "Gold", programme "AY", member "123" and tier "EMERALD" give
                // "Gold: AY123", then a newline, then "emerald" followed by the capitalized tier
                // description.
                if (boardingPass.frequentFlyerMembershipID != null || boardingPass.frequentFlyerProgramID != null) {
                    val frequentLevel =
                        if (boardingPass.frequentFlyerLoyalLevel != null) boardingPass.frequentFlyerLoyalLevel + ": " else ""
                    val description =
                        (frequentLevel
                                + notNull(boardingPass.frequentFlyerProgramID)
                                + notNull(boardingPass.frequentFlyerMembershipID)
                                + "\n"
                                + notNull(boardingPass.allianceTier).lowercase(
                            Locale.getDefault()
                        )
                                + " "
                                + Util.capitalize(boardingPass.allianceTierDescription))

                    // Programme id "AY" selects the Obdario Plus icon. Any other programme, or
                    // none, uses the oneworld icon.
                    if ("AY" == notNull(boardingPass.frequentFlyerProgramID)) {
                        addAdditionalItem(
                            additionalItems, R.drawable.icon_fplus,
                            "Frequent flyer", description
                        )
                    } else {
                        addAdditionalItem(
                            additionalItems, R.drawable.icon_oneworld,
                            "Frequent flyer", description
                        )
                    }
                }
            }
        }

        private fun setPassengerFlightInfoFields(pfi: PassengerFlightInfo) {
            val passengerName = passengerName(pfi)
            findTextView(R.id.passenger).text = passengerName

            findLabeledText(R.id.seat).text = pfi.seatString
            findLabeledText(R.id.fareClass).text = fareClassText(pfi)
            findLabeledText(R.id.ticketNumber).text = optional(pfi.ticketNumber)
        }

        /**
         * Shows two capitalized lines only when both the cabin comments and the fare family brand
         * are non-blank. Otherwise it shows the fare class, or a dash when that is missing.
         */
        private fun fareClassText(pfi: PassengerFlightInfo): String {
            val cabin = pfi.boardingPass?.cabinComments
            val brand = pfi.boardingPass?.fareFamilyBrand

            if (cabin != null && !cabin.isBlank() && brand != null && !brand.isBlank()) {
                return Util.capitalize(cabin) + "\n" + Util.capitalize(brand)
            } else {
                return optional(pfi.fareClass)
            }
        }

        /**
         * INVISIBLE rather than GONE keeps each badge's layout space, so the surrounding fields do
         * not shift between passes.
         */
        private fun setBoardingPassFields(pfi: PassengerFlightInfo, boardingPass: BoardingPass) {
            val ssss = findView(R.id.ssss)
            val visibility = if (boardingPass.isSSSS) View.VISIBLE else View.INVISIBLE
            ssss.visibility = visibility

            val priority = findTextView(R.id.priority)
            if (pfi.boardingPass != null && pfi.boardingPass!!.hasPrioritySecurity()) {
                priority.text = boardingPass.securityInfo
                priority.visibility = View.VISIBLE
            } else {
                priority.visibility =
                    View.INVISIBLE
            }

            findLabeledText(R.id.boarding).setText(
                optional(
                    boardingPass.boardingTime,
                    null,
                    null
                ) + optional(boardingPass.boardingGroup, "", " group ")
            )
            // This second setText is the one that remains. The group suffix is added only when a
            // group exists: time "07:40" with group "3" gives "07:40 group 3", a missing time with
            // no group gives "—", and a missing time with group "B" gives "— group B".
            findLabeledText(R.id.boarding).setText(
                optional(
                    boardingPass.boardingTime,
                    null,
                    null
                ) + optional(boardingPass.boardingGroup, "", if (boardingPass.boardingGroup == null) "" else " group ")
            )
            findLabeledText(R.id.sequenceNumber).setText(
                optional(
                    boardingPass.checkinSequenceNumber
                )
            )
            findView(R.id.tsaPrecheck).visibility =
                if (boardingPass.tsaPreCheck) View.VISIBLE else View.INVISIBLE
        }

        /**
         * Resets every field that setBoardingPassFields writes, for entries that have no boarding
         * pass.
         */
        private fun clearBoardingPassFields() {
            findView(
                R.id.ssss
            ).visibility = View.INVISIBLE
            findTextView(
                R.id.priority
            ).visibility = View.INVISIBLE
            findLabeledText(R.id.boarding).text = dash
            findLabeledText(R.id.sequenceNumber).text = dash
            findView(
                R.id.tsaPrecheck
            ).visibility = View.INVISIBLE
        }

        /**
         * When the flight cannot be found, the method returns early and the flight fields keep
         * their inflated values. The departure shows the estimated time, then the date in medium
         * style with no time part, using English month names.
         */
        private fun setFlightFields(pfi: PassengerFlightInfo) {
            val flight: Flight? = flightForPFI(pfi)

            if (flight == null) {
                return
            }

            findTextView(R.id.departureAirportCode).text = flight.departure.airport
            findTextView(R.id.departureAirportName).text = flight.departure.airportName
            findTextView(R.id.arrivalAirportCode).text = flight.arrival.airport
            findTextView(R.id.arrivalAirportName).text = flight.arrival.airportName

            findLabeledText(R.id.departure).text =
                Util.hhmmFormatter.print(flight.departure.estimatedDateTime) +
                        ", " + departureDateFormatter.print(flight.departure.estimatedDateTime)
            findLabeledText(R.id.flight).text = flightId(flight)
            findLabeledText(R.id.gate).text =
                optional(
                    flight.boarding?.gate,
                    ObdarioApplication.context.getString(R.string.not_available)
                )

            findLabeledText(R.id.operatedBy).update(flight.operatedBy)

            // The booking reference is written only when a recloc exists; otherwise the layout's
            // own text stays.
            val recloc = flight.journey?.booking?.typedRecloc?.recLoc
            if (recloc != null) {
                val bookingRefText = findLabeledText(R.id.bookingRef)
                bookingRefText.text = recloc
            }
        }

        private fun flightForPFI(pfi: PassengerFlightInfo): Flight? {
            val flightUniqueId: String? = pfi.flightUniqueId

            return flightUniqueId?.let { baseViewModel.repository.findFlight(it) }
        }

        private fun passengerName(pfi: PassengerFlightInfo): String {
            val passenger: PassengerSummary? = pfi.passenger

            return StringBuilder()
                .append(passenger?.lastName)
                .append("\n")
                .append(passenger?.firstName)
                .toString()
        }

        /**
         * With an operating identifier, the text reads like "AA100 sold as AY4000". Without one,
         * it is the marketed identifier alone.
         */
        private fun flightId(flight: Flight): String? {
            val operatingAirlineId = flight.operatingIdentifier()

            // If flight has an operating ID then marketed ID will be sold as
            if (operatingAirlineId != null) {
                return String.format(
                    "%1\$s sold as %2\$s",
                    operatingAirlineId,
                    flight.marketedIdentifier()
                )
            }

            return flight.marketedIdentifier()
        }

        /**
         * The typed lookups rely on each id having the requested view class in the boarding_pass
         * layout.
         */
        private fun findView(id: Int): View {
            return view.findViewById(id)
        }

        private fun findImageView(id: Int): ImageView {
            return view.findViewById(id)
        }

        private fun findTextView(id: Int): TextView {
            return view.findViewById(id)
        }

        private fun findLabeledText(id: Int): LabeledText {
            return view.findViewById(id)
        }

        /**
         * The prefix is always prepended, even when the value is missing. A null or empty value
         * becomes noValueText, or a dash when that is null. For example, optional(null) gives "—"
         * and optional("12", "", " group ") gives " group 12".
         */
        private fun optional(
            string: String?,
            noValueText: String? = null,
            prefix: String? = null
        ): String {
            return (prefix ?: "") + (if (string.isNullOrEmpty()) noValueText ?: dash else string)
        }

        /**
         * The title is dark blue and the description gray, and they are separated by a newline
         * only when the description is non-empty. Each row gets an 8 dp top and bottom margin.
         */
        private fun addAdditionalItem(
            parent: ViewGroup,
            icon: Int,
            title: String,
            description: String
        ) {
            val titleSpan: Spannable = Util.Span.darkBlue(title)
            val valueSpan: Spannable = Util.Span.gray(description)

            val span = Util.Span.size(
                15, titleSpan, if (description != "") "\n" else "", valueSpan
            )
            val iconLabel = IconLabel(this@BoardingPassActivity, icon, span, false)

            parent.addView(iconLabel, additionalItemLayoutParams())
        }

        private fun additionalItemLayoutParams(): LayoutParams {
            val lp = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            val margin = Util.dpToPx(
                8f
            )
            lp.topMargin = margin
            lp.bottomMargin = margin

            return lp
        }

        private fun notNull(string: String?): String {
            return string ?: ""
        }
    }

    private inner class MyPagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return pfis.size
        }

        /**
         * Each position inflates a fresh page and tags it with its position for the idle-scroll
         * reset. It is then bound to pfis[position].
         */
        override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {
            val view: View = layoutInflater.inflate(R.layout.boarding_pass, null)
            view.setTag(positionTag, position)

            val pfi = pfis[position]
            val holder = BoardingPassViewHolder(view)
            holder.update(pfi)

            viewGroup.addView(view)

            return view
        }

        override fun destroyItem(viewGroup: ViewGroup, i: Int, o: Any) {
            viewGroup.removeView(o as View)
        }

        /**
         * POSITION_NONE makes ViewPager destroy and recreate every page on notifyDataSetChanged,
         * so replaced or inserted entries always show their new data.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        /**
         * instantiateItem returns the page view itself, so identity is the match test.
         */
        override fun isViewFromObject(view: View, o: Any): Boolean {
            return view === o
        }
    }

    /**
     * Uses Joda medium date style with no time, fixed to English regardless of the device locale.
     */
    private val departureDateFormatter = DateTimeFormat.forStyle("M-").withLocale(Locale.ENGLISH)

    companion object {
        // Placeholder shown for any missing value.
        private const val dash = "—"

        // Writes the three extras that setupData and updateData read back. A missing recloc on the
        // booking leaves the journey unresolved, and the screen then closes on first load.
        fun intentFor(ctx: Context, journey: Journey, flight: Flight): Intent {
            val intent = Intent(ctx, BoardingPassActivity::class.java)
            intent.putExtra(
                IntentExtras.FLIGHT_UNIQUE_ID,
                flight.uniqueId
            )
            intent.putExtra(IntentExtras.JOURNEY_ID, journey.journeyId)
            intent.putExtra(IntentExtras.RECLOC, journey.booking?.typedRecloc?.recLoc)

            return intent
        }

        // Encodes the barcode into a square size by size matrix and copies it pixel by pixel into
        // an RGB_565 bitmap: black for set cells, white otherwise. Returns null when there is no
        // barcode.
        private fun generateAztec(pfi: PassengerFlightInfo, size: Int): Bitmap? {
            if (!pfi.hasBoardingBarCode()) {
                return null
            }

            val writer = AztecWriter()
            val matrix =
                writer.encode(pfi.boardingPass?.boardingBarCode, BarcodeFormat.AZTEC, size, size)

            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)

            for (dx in 0 until size) for (dy in 0 until size) bitmap.setPixel(
                dx,
                dy,
                if (matrix[dx, dy]) Color.BLACK else Color.WHITE
            )

            return bitmap
        }
    }
}
