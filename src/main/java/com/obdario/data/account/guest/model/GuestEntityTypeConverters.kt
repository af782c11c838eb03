/*
 * Declares a class that has no members, so it converts nothing itself.
 */
package com.obdario.data.account.guest.model

class GuestEntityTypeConverters
