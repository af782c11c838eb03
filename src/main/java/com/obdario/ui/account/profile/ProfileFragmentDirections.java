/*
 * Declares an empty class with no navigation actions and no members.
 */
package com.obdario.ui.account.profile;

public class ProfileFragmentDirections {
}
