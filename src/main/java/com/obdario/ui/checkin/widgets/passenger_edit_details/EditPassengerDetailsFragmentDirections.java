/*
 * Declares no navigation actions; the class is empty and holds no state.
 */
package com.obdario.ui.checkin.widgets.passenger_edit_details;

public class EditPassengerDetailsFragmentDirections {
}
