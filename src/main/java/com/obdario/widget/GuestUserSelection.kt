/*
 * Shows a radio list of passengers from a booking and posts the chosen passenger's id on the event
 * bus when Continue is pressed. The init block runs initLayout before initListeners. initLayout
 * fills radioButtonMap with one (PassengerId, RadioButton) pair per passenger shown, in list
 * order, and the Continue listener later reads that list. Passengers are narrowed by last name,
 * ignoring case and leaving out infants. The companion filters need no view, so the same matching
 * can be used elsewhere.
 */
package com.obdario.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import com.obdario.GA
import com.obdario.R
import com.obdario.event.AddAJourneyWithLastNameSuccessEvent
import com.obdario.event.Event
import com.obdario.event.GuestPassengerSelectedEvent
import com.obdario.model.PassengerId
import com.obdario.model.booking.Booking
import com.obdario.model.booking.Passenger
import com.obdario.util.findById
import java.util.Locale

class GuestUserSelection(context: Context, val booking: Booking, event: AddAJourneyWithLastNameSuccessEvent) : RelativeLayout(context) {
    val screenNameGuestUserSelectionName ="Add a journey with last name guest user selection screen"
    val group = RadioGroup(context)
    var radioButtonMap = mutableListOf<Pair<PassengerId, RadioButton>>()
    val lastName: String = event.reclocLastname.lastname
    /**
     * Parallel to colors: every state maps to nordicBlue, so the radio tint stays the same color
     * whether the button is enabled, disabled, unchecked or pressed.
     */
    val states = arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_pressed))
    val color: Int = resources.getColor(R.color.nordicBlue)
    val colors = intArrayOf(color, color, color, color)
    /**
     * Property initializers above run in declaration order before this block, so lastName, states
     * and colors are already set when initLayout reads them.
     */
    init {
        initLayout()
        initListeners()
    }
    private fun initLayout(){
        radioButtonMap = mutableListOf()
        inflate(context, R.layout.guest_user_selection, this)
        GA.screen(screenNameGuestUserSelectionName)
        var filteredPassengers = getMatchingPassengers(booking, lastName)
        // No passenger matches the last name: offer every passenger of the booking
        if(filteredPassengers.isEmpty())
            filteredPassengers = booking.passengers ?: ArrayList()

        filteredPassengers.forEach { passenger: Passenger ->
            val rb = RadioButton(context)
            rb.setTextColor(Color.BLACK)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                rb.buttonTintList = ColorStateList(states, colors)
            }
            // RadioGroup gives a child without an id a generated id when it is added, and
            // group.check below relies on that id.
            group.addView(rb)
            rb.text = "${passenger.lastName}, ${passenger.firstName}"
            radioButtonMap.add(Pair(passenger.getPassengerId(), rb))
        }
        // Preselects the first passenger listed. first() throws if the fallback list is empty too,
        // which happens when the booking has no passengers.
        val (_, selectedButton) = radioButtonMap.first()
        group.check(selectedButton.id)

        // The group is built in code and then hosted by a placeholder in the inflated layout.
        findById<LinearLayout>(R.id.passengersRadioGroupPlaceholder).addView(group)
    }
    private fun initListeners() {

        findById<Button>(R.id.selectionContinue).setOnClickListener {
            // A RadioGroup keeps at most one button checked, so this finds that pair or null; with
            // null, nothing is posted.
            val checkedId = radioButtonMap.filter { pair -> pair.second.isChecked }.firstOrNull()
            checkedId?.let {
                val (sub, _) = it
                Event.getBus().post(GuestPassengerSelectedEvent(sub))
            }
        }
    }
    companion object {
        // Non-infant passengers whose last name matches, ignoring case
        fun getMatchingPassengers(booking: Booking, lastName: String): List<Passenger> {

            // A null passenger list yields an empty list. A passenger whose lastName is null never
            // matches, because a String never equals null.
            return booking.passengers?.filter {
             lastName.uppercase(Locale.getDefault()) == it.lastName?.uppercase(Locale.getDefault()) && !it.isInfant()

            } ?: ArrayList()
        }
        /**
         * Both names must match, ignoring case, and the first names are compared without a title:
         * lastName "smith" and firstName "anna" match a non-infant passenger "Smith" whose first
         * names without title are "Anna".
         */
        fun getMatchingPassengersWithFirstAndLastName(booking: Booking, lastName: String, firstName: String): List<Passenger> {
            return booking.passengers?.filter {
                !it.isInfant() && firstName.uppercase(Locale.getDefault()) == it.getFirstNamesWithoutTitle().uppercase(Locale.getDefault()) &&
                        lastName.uppercase(Locale.getDefault()) == it.lastName?.uppercase(Locale.getDefault())

            } ?: ArrayList()
        }
    }
}
