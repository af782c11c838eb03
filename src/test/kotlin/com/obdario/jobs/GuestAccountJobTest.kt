/*
 * Plays the guest account job and checks the screen reached after each wait or tap. GuestFragment
 * must show the loyalty invitation, the contact item must open ContactUsFragment, and settings
 * must open SettingsFragment. Join must open the join form, and log in must end on the sign-in
 * page.
 */
package com.obdario.jobs

import backend.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test

// The guest account page, through the start command's runner (stubs/backend/steps/job36-guest-account.steps):
// contact us, settings, join and log in each lead to their screen.
class GuestAccountJobTest : JobTest() {

    @Test
    fun contactUsSettingsJoinAndLogInEachOpenTheirScreen() {
        val screens = StartRunner.screens(StartRunner.runStepFile("job36-guest-account.steps"))
        val guest = screens.first { it.first == "wait Contact us" }.second
        assertTrue(guest, guest.contains("FRAGMENT GuestFragment") && guest.contains("Welcome to Obdario Plus"))
        val contact = screens.first { it.first == "wait Customer service" }.second
        assertTrue(contact, contact.contains("FRAGMENT ContactUsFragment") && contact.contains("+358 600 140 140"))
        val settings = screens.first { it.first == "wait Cookies used by the app" }.second
        // A guest's Settings must not offer "Log out".
        assertTrue(settings, settings.contains("FRAGMENT SettingsFragment") && !settings.contains("Log out"))
        assertTrue(screens.first { it.first == "wait First name" }.second.contains("FRAGMENT JoinFPlusFragment"))
        val login = screens.last().second
        // The last screen must show the sign-in page's URL path and its title line.
        assertTrue(login, login.contains("/auth.example/login/app?") && login.contains("| Log in to Obdario Plus"))
    }
}
