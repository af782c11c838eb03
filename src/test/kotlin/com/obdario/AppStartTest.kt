package com.obdario

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import backend.bindFirebaseSessionsService
import backend.installAndroidKeyStore
import com.obdario.domain.login.LoginState
import com.obdario.domain.login.LoginStateHandler
import com.obdario.ui.account.contactus.ContactUsFragment
import com.obdario.ui.account.contactus.ContactUsFragmentDirections
import com.obdario.ui.account.guest.GuestFragment
import com.obdario.ui.account.guest.GuestFragmentDirections
import com.obdario.ui.main.MainActivity
import com.obdario.ui.more.livechat.LiveChatFragment
import com.obdario.ui.mytrips.MyTripsFragment
import com.obdario.ui.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

// ObdarioApplication may be created once per process (its onCreate requires it and starts Koin's
// global context), so only this test runs it, in one test method and in a JVM of its own (pom.xml);
// the others keep robolectric.properties' plain Application.
@RunWith(RobolectricTestRunner::class)
@Config(application = ObdarioApplication::class)
class AppStartTest {

    @Test
    fun aGuestStartsOnMyTripsAndReachesTheLiveChatFromTheAccountTab() {
        assertTrue(RuntimeEnvironment.getApplication() is ObdarioApplication)
        bindFirebaseSessionsService()
        installAndroidKeyStore()
        val loginStateHandler = GlobalContext.get().get<LoginStateHandler>()
        runBlocking { loginStateHandler.setLoginState(LoginState.GUEST) }

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The destination is found on background threads: let the main looper run until it is started.
        var next = shadowOf(splash).nextStartedActivity
        idleUntil { next != null || shadowOf(splash).nextStartedActivity.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = main.binding.navHostFragment.getFragment<NavHostFragment>()
        assertEquals(R.id.myTripsFragment, navHost.navController.currentDestination?.id)
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is MyTripsFragment)

        // The account tab sends a guest to the guest screen; its contact us leads to the live chat's
        // pre-chat form, which can be sent once filled. (The guest and contact
        // us items come from the backend's screens, which no server serves here: their actions are taken.)
        main.binding.bottomNavigation.selectedItemId = R.id.accountGraph
        idleUntil { navHost.childFragmentManager.primaryNavigationFragment is GuestFragment }
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is GuestFragment)
        navHost.navController.navigate(GuestFragmentDirections.actionGuestToContactUsFragment())
        idleUntil { navHost.childFragmentManager.primaryNavigationFragment is ContactUsFragment }
        navHost.navController.navigate(ContactUsFragmentDirections.openChatFragment())
        idleUntil { navHost.childFragmentManager.primaryNavigationFragment is LiveChatFragment }
        val form = (navHost.childFragmentManager.primaryNavigationFragment as LiveChatFragment).binding.preChatView
        form.preChatFirstNameField.setText("Ada")
        form.preChatFamilyNameField.setText("Lovelace")
        form.preChatEmailField.setText("ada@example.com")
        idleUntil { form.preChatButton.isEnabled }
        // The filled form may be sent (the chat's own tests start a conversation from it).
        assertTrue(form.preChatButton.isEnabled)
    }

    /** Runs the main looper, letting background work go on, until [done] (for at most twenty seconds). */
    private fun idleUntil(done: () -> Boolean) {
        repeat(2000) {
            if (done()) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }
}
