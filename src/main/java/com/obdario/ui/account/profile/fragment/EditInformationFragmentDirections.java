/*
 * Declares no navigation actions; the class is empty and holds no state.
 */
package com.obdario.ui.account.profile.fragment;

public class EditInformationFragmentDirections {
}
