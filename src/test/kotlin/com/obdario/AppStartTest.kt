package com.obdario

import com.obdario.domain.login.LoginStateHandler
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// ObdarioApplication may be created once per process (its onCreate requires it and starts Koin's global
// context), so only this test runs it; the others keep robolectric.properties' plain Application.
@RunWith(RobolectricTestRunner::class)
@Config(application = ObdarioApplication::class)
class AppStartTest {

    @Test
    fun theAppStartsWithItsKoinModules() {
        assertTrue(RuntimeEnvironment.getApplication() is ObdarioApplication)
        assertNotNull(GlobalContext.get().get<LoginStateHandler>())
    }
}
