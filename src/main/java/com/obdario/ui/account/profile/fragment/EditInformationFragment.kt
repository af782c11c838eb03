/*
 * Shows an editing screen for either travel preferences (seat and meal) or passport details,
 * choosing between them with a "mode" argument and rendering everything in a ComposeView. The
 * composable collects the view model's UI state, derives whether there are unsaved changes,
 * listens for save events, and sends both system back and toolbar back through the same
 * unsaved-changes check. A successful save posts a fragment result keyed by mode, sets
 * "confirm_on_exit" to false on the previous back stack entry, and pops. Leaving without saving
 * sets that flag to true. Bottom navigation is hidden while the fragment is resumed.
 */
package com.obdario.ui.account.profile.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.ui.account.profile.components.ErrorRetrySheet
import com.obdario.ui.account.profile.components.UnsavedChangesSheet
import com.obdario.ui.account.profile.model.EditInformationViewModel
import com.obdario.ui.account.profile.model.EditPrefsUiState
import com.obdario.ui.account.profile.screen.EditPassportInformationScreen
import com.obdario.ui.account.profile.screen.EditTravelPreferencesScreen
import com.obdario.ui.account.profile.screen.PassportCallbacks
import com.obdario.ui.account.profile.screen.PassportUiData
import com.obdario.ui.account.profile.screen.TravelPrefsCallbacks
import com.obdario.ui.account.profile.screen.TravelPrefsUiData
import com.obdario.ui.account.profile.util.TravelPrefLinks
import com.obdario.util.BrowserUtil
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditInformationFragment : Fragment() {

    /**
     * The mode chooses the analytics names, the screen content, the retry action and the result
     * key throughout the fragment.
     */
    enum class EditMode { TRAVEL, PASSPORT }

    companion object {
        /**
         * Returns an argument Bundle rather than a fragment, storing the enum's name under "mode",
         * which getEditMode reads back.
         */
        fun newInstance(mode: EditMode): Bundle = bundleOf("mode" to mode.name)
    }

    /**
     * Koin scopes this view model to the fragment, so every composable below reads and writes the
     * same instance and state.
     */
    private val editInformationViewModel: EditInformationViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The mode is resolved once per view creation and passed down, so the rest of the UI never
        // re-reads the arguments.
        val mode = getEditMode()
        val screen = when (mode) {
            EditMode.PASSPORT -> AnalyticConstants.GA4.Screen.PassportEdit
            EditMode.TRAVEL -> AnalyticConstants.GA4.Screen.TravelPreferencesEdit
        }
        // The screen is tracked inside onCreateView, so each recreation of the view tracks it
        // again.
        FirebaseGA4Analytics.trackScreen(
            screen = screen,
            classSimpleName = EditInformationFragment::class.simpleName,
        )
        setContent {
            EditInformationContent(mode)
        }
    }

    override fun onResume() {
        super.onResume()
        // The safe call leaves things unchanged if the activity has no bottom_navigation view.
        // onPause makes it visible again, so it is hidden only while this fragment is resumed.
        requireActivity().findViewById<View>(R.id.bottom_navigation)?.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        requireActivity().findViewById<View>(R.id.bottom_navigation)?.visibility = View.VISIBLE
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun EditInformationContent(mode: EditMode) {
        // Each new state from the view model recomposes this function, which in turn recomputes
        // hasUnsaved.
        val ui by editInformationViewModel.ui.collectAsState()

        var errorSheetVisible by remember { mutableStateOf(false) }
        var unsavedSheetVisible by remember { mutableStateOf(false) }
        // The flag is remembered, so within one composition the edit-start event fires at most
        // once.
        var didStartEdit by remember { mutableStateOf(false) }

        // Detect unsaved changes
        val hasUnsaved by remember(ui) { derivedStateOf { editInformationViewModel.hasUnsavedChanges(ui, mode) } }
        // The effect restarts whenever hasUnsaved flips. Only the first change to true while
        // didStartEdit is false sends the event. Editing, reverting and editing again produces a
        // single start event.
        LaunchedEffect(hasUnsaved) {
            if (hasUnsaved && !didStartEdit) {
                didStartEdit = true
                when (mode) {
                    EditMode.PASSPORT -> FirebaseGA4Analytics.trackEvent("passport_edit_start")
                    EditMode.TRAVEL -> FirebaseGA4Analytics.trackEvent("travel_preferences_edit_start")
                }
            }
        }

        // Collect save events
        HandleSaveEvents(
            mode = mode,
            editInformationViewModel = editInformationViewModel,
            onSuccess = ::setSavedAndExit,
            onError = {
                errorSheetVisible = true
                when (mode) {
                    EditMode.PASSPORT -> FirebaseGA4Analytics.trackEvent("passport_edit_fail")
                    EditMode.TRAVEL -> FirebaseGA4Analytics.trackEvent("travel_preferences_edit_fail")
                }
            }
        )

        // Centralized Back handling
        HandleBackButton(
            hasUnsaved = hasUnsaved,
            onShowUnsavedSheet = {
                unsavedSheetVisible = true
                FirebaseGA4Analytics.trackContent(
                    screen = when (mode) {
                        EditMode.PASSPORT -> AnalyticConstants.GA4.Screen.PassportEdit
                        EditMode.TRAVEL -> AnalyticConstants.GA4.Screen.TravelPreferencesEdit
                    },
                    content = when (mode) {
                        EditMode.PASSPORT -> AnalyticConstants.GA4.Content.PassportUnsavedModal
                        EditMode.TRAVEL -> AnalyticConstants.GA4.Content.TravelPreferencesUnsavedModal
                    }
                )
            },
            onBack = ::setUnsavedAndPop
        )

        // --- Content per mode ---
        when (mode) {
            // Unlike the system back path, these lambdas only show the unsaved sheet and make no
            // trackContent call.
            EditMode.PASSPORT -> PassportEditScreen(ui, editInformationViewModel, hasUnsaved) {
                unsavedSheetVisible = true
            }
            EditMode.TRAVEL -> TravelEditScreen(ui, editInformationViewModel, hasUnsaved) {
                unsavedSheetVisible = true
            }
        }

        // --- Error sheet ---
        val errorVisibleState = remember { derivedStateOf { errorSheetVisible } }
        // The sheet takes a State, so the plain boolean is wrapped in derivedStateOf. In passport
        // mode, "try again" reloads passport info. In travel mode it saves the seat and meal
        // currently held in ui again.
        ErrorRetrySheet(
            showBottomSheet = errorVisibleState,
            onDismiss = { errorSheetVisible = false },
            onTryAgain = {
                errorSheetVisible = false
                if (mode == EditMode.PASSPORT) editInformationViewModel.loadPassportInfo()
                else editInformationViewModel.save(ui.selectedSeat, ui.selectedMeal)
            }
        )

        // --- Unsaved changes sheet ---
        val unsavedVisibleState = remember { derivedStateOf { unsavedSheetVisible } }
        // Only discard leaves the screen, popping with "confirm_on_exit" set to true. Continue and
        // dismiss just hide the sheet.
        UnsavedChangesSheet(
            showBottomSheet = unsavedVisibleState,
            onDismiss = { unsavedSheetVisible = false },
            onDiscard = {
                unsavedSheetVisible = false
                setUnsavedAndPop()
            },
            onContinue = { unsavedSheetVisible = false }
        )
    }

    @Composable
    private fun HandleSaveEvents(
        mode: EditMode,
        editInformationViewModel: EditInformationViewModel,
        onSuccess: (String) -> Unit,
        onError: () -> Unit,
    ) {
        // rememberUpdatedState lets the long-running collector below call the latest lambdas
        // without restarting the LaunchedEffect when they change.
        val onUpdateSuccess by rememberUpdatedState(onSuccess)
        val onUpdateError by rememberUpdatedState(onError)

        // The effect is keyed on the view model and the mode, so collection of events continues
        // for the whole composition and restarts only if either key changes.
        LaunchedEffect(editInformationViewModel, mode) {
            editInformationViewModel.events.collect { event ->
                when (event) {
                    is EditInformationViewModel.SaveEvent.Success -> {
                        // The key tells the listener which kind of update finished:
                        // "passportInfoUpdate" or "travelPrefsUpdate".
                        val key = if (mode == EditMode.PASSPORT) "passportInfoUpdate" else "travelPrefsUpdate"
                        when (mode) {
                            EditMode.PASSPORT -> FirebaseGA4Analytics.trackEvent("passport_edit_success")
                            EditMode.TRAVEL -> FirebaseGA4Analytics.trackEvent("travel_preferences_edit_success")
                        }
                        onUpdateSuccess(key)
                    }
                    is EditInformationViewModel.SaveEvent.Error -> onUpdateError()
                }
            }
        }
    }

    @Composable
    private fun HandleBackButton(
        hasUnsaved: Boolean,
        onShowUnsavedSheet: () -> Unit,
        onBack: () -> Unit,
    ) {
        // The handler is always enabled, so system back never skips the unsaved check. The choice
        // uses the hasUnsaved value from the most recent composition.
        BackHandler(enabled = true) {
            if (hasUnsaved) onShowUnsavedSheet() else onBack()
        }
    }

    @Composable
    private fun TravelEditScreen(
        ui: EditPrefsUiState,
        editInformationViewModel: EditInformationViewModel,
        hasUnsaved: Boolean,
        onShowUnsavedSheet: () -> Unit,
    ) {
        // The first configured locale picks the localized seat and meal info links. They are
        // recomputed on every composition.
        val currentLocale = resources.configuration.locales[0]
        val seatUrl = TravelPrefLinks.seat(currentLocale)
        val mealUrl = TravelPrefLinks.meal(currentLocale)

        // The UI state is mapped into the screen's own data class. onSave forwards the seat and
        // meal handed back by the screen, not the ones held in ui.
        EditTravelPreferencesScreen(
            ui = TravelPrefsUiData(
                selectedSeat = ui.selectedSeat,
                selectedMeal = ui.selectedMeal,
                seatOptions = ui.seat,
                mealOptions = ui.meal,
                loading = ui.loading
            ),
            callbacks = TravelPrefsCallbacks(
                onSelectSeat = editInformationViewModel::selectSeat,
                onSelectMeal = editInformationViewModel::selectMeal,
                onSave = { seat, meal -> editInformationViewModel.save(seat, meal) },
                onOpenSeatInfo = {
                    BrowserUtil.openURLInBrowser(
                        context = requireContext(),
                        uri = seatUrl,
                        utmContent = "edit_travel_prefs_seat"
                    )
                },
                onOpenMealInfo = {
                    BrowserUtil.openURLInBrowser(
                        context = requireContext(),
                        uri = mealUrl,
                        utmContent = "edit_travel_prefs_meal"
                    )
                },
                onBackClick = { if (hasUnsaved) onShowUnsavedSheet() else setUnsavedAndPop() },
            )
        )
    }

    @Composable
    private fun PassportEditScreen(
        ui: EditPrefsUiState,
        editInformationViewModel: EditInformationViewModel,
        hasUnsaved: Boolean,
        onShowUnsavedSheet: () -> Unit,
    ) {
        // The Unit key means passport info is loaded once when this composable enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            editInformationViewModel.loadPassportInfo()
        }

        val passportInfo = ui.passportInfo
        // Before loading finishes, passportInfo is null, so the screen gets an empty country list
        // and null fields.
        val countries = passportInfo?.countries ?: emptyList()
        // The stored country code is matched against each option's key. A code absent from the
        // list leaves no country selected.
        val selectedCountry = passportInfo?.passportCountry?.let { code -> countries.find { it.key == code } }
        // LocalDate.parse expects ISO year-month-day text. Any other format throws a
        // DateTimeParseException during composition.
        val issue = passportInfo?.passportIssueDate?.let { LocalDate.parse(it) }
        val expiry = passportInfo?.passportExpiryDate?.let { LocalDate.parse(it) }

        // onSave formats the chosen dates with ISO_LOCAL_DATE, the same form that the parsing
        // above reads, so the values round-trip.
        EditPassportInformationScreen(
            ui = PassportUiData(
                passportNumber = passportInfo?.passportNumber,
                dateOfIssue = issue,
                dateOfExpiry = expiry,
                issuingCountry = selectedCountry,
                countryOptions = countries,
                loading = ui.loading
            ),
            callbacks = PassportCallbacks(
                onNumberChange = editInformationViewModel::updatePassportNumber,
                onIssueDateSelect = editInformationViewModel::updateIssueDate,
                onExpiryDateSelect = editInformationViewModel::updateExpiryDate,
                onCountrySelect = { editInformationViewModel.updateCountry(it.key) },
                onSave = { pn, issueDate, expiryDate, c ->
                    editInformationViewModel.savePassportInfo(
                        passportNumber = pn,
                        passportCountry = c.key,
                        passportIssueDate = issueDate.format(DateTimeFormatter.ISO_LOCAL_DATE),
                        passportExpiryDate = expiryDate.format(DateTimeFormatter.ISO_LOCAL_DATE),
                    )
                },
                onBackClick = { if (hasUnsaved) onShowUnsavedSheet() else setUnsavedAndPop() },
            )
        )
    }

    // === Helpers ===
    private fun getEditMode(): EditMode {
        // A missing arguments bundle or a missing key gives null here.
        val raw = arguments?.getString("mode")
        // valueOf is case-sensitive and throws for unknown names. runCatching turns that into
        // null, so "PASSPORT" selects passport mode, while "passport", any other text or no value
        // falls back to TRAVEL.
        return raw?.let { runCatching { EditMode.valueOf(it) }.getOrNull() } ?: EditMode.TRAVEL
    }

    private fun setUnsavedAndPop() {
        // The flag is written into the previous entry's SavedStateHandle for that screen to read.
        // With no previous entry, nothing is set, but the pop still runs.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("confirm_on_exit", true)
        findNavController().popBackStack()
    }

    private fun setSavedAndExit(updateKey: String) {
        // A listener registered for the same key receives "updated" set to true. The flag is then
        // set to false, so the previous screen can tell a saved exit from an unsaved one.
        setFragmentResult(updateKey, bundleOf("updated" to true))
        findNavController().previousBackStackEntry?.savedStateHandle?.set("confirm_on_exit", false)
        findNavController().popBackStack()
    }
}
