/*
 * Starts JourneyTestApp with a fake backend that answers only the form-metadata path. That answer
 * is null until the test sets a body, so the view model's first load fails and must emit exactly
 * one SaveEvent.Error. The test then supplies metadata and calls save with the still-empty
 * selections. It expects the form to fill with both selections on the "Remove" option, and every
 * recorded request to be for the metadata path.
 */
package com.obdario.ui.account.profile.model

import com.obdario.ui.account.profile.model.EditInformationViewModel.SaveEvent
import com.obdario.ui.journey.JourneyTestApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditTravelPreferencesJobTest {

    /**
     * The fake backend reads this at request time, so assigning it later changes the next
     * response.
     */
    private var metadata: String? = null

    /**
     * Every path other than the metadata one also gets null.
     */
    @Before
    fun startApp() = JourneyTestApp.start { path -> if (path.endsWith("account/form/metadata")) metadata else null }

    @After
    fun stopApp() = JourneyTestApp.stop()

    @Test
    fun aFailedLoadIsReportedAndTryingAgainShowsTheFormFromTheClearingOptions() {
        val viewModel = EditInformationViewModel(GlobalContext.get().get())
        val events = mutableListOf<SaveEvent>()
        // Unconfined starts collecting straight away in this thread, before awaitUntil begins
        // waiting for the first event.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.events.collect { events += it } }
        JourneyTestApp.awaitUntil { events.isNotEmpty() }
        assertTrue(events.toString(), events.single() is SaveEvent.Error)

        // The error sheet's try again, with nothing loaded to save; no preferences are stored.
        metadata = """{"seatPreference": [{"id": "Remove", "title": "No preference"}, {"id": "WINDOW", "title": "Window"}],
            "mealPreference": [{"id": "VGML", "title": "Vegetarian"}, {"id": "Remove", "title": "No preference"}]}"""
        viewModel.save(viewModel.ui.value.selectedSeat, viewModel.ui.value.selectedMeal)
        JourneyTestApp.awaitUntil { viewModel.ui.value.seat.isNotEmpty() }
        // "Remove" is chosen for both lists although it is first in seats and last in meals, so
        // the default does not depend on position.
        assertEquals("Remove" to "Remove", viewModel.ui.value.selectedSeat?.key to viewModel.ui.value.selectedMeal?.key)
        assertTrue(JourneyTestApp.requests.toString(), JourneyTestApp.requests.all { "account/form/metadata" in it })
    }
}
