/*
 * Renders a Compose screen for editing a seat preference and a meal preference, with a save button
 * that is enabled only when there are unsaved changes. The entry composable records the first
 * loaded seat and meal keys as a baseline, keeps it across recreation, and compares the current
 * keys against it to get a dirty flag. A loading state shows until loading has finished and the
 * baseline exists. After that, the data, callbacks, style config and scaffold padding go to the
 * content composable, which stacks the header, body text, dropdowns, info links and save button.
 * Selections leave through the callbacks and come back in a new ui value.
 */
package com.obdario.ui.account.profile.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import com.obdario.R
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonDefaults
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonLarge
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.LocalObdarioColors
import com.obdario.base.ui.compose.stylelib.LocalObdarioTypographyV2
import com.obdario.ui.account.profile.components.CloseTopBar
import com.obdario.ui.account.profile.components.DropdownRowField
import com.obdario.ui.account.profile.components.DropdownRowFieldConfig
import com.obdario.ui.account.profile.components.InfoLink
import com.obdario.ui.account.profile.components.LoadingContainer
import com.obdario.ui.account.profile.model.Option

@Composable
fun EditTravelPreferencesScreen(
    ui: TravelPrefsUiData,
    callbacks: TravelPrefsCallbacks,
    modifier: Modifier = Modifier,
) {
    // The config starts with empty padding because the Scaffold's inner padding is only known
    // inside its content lambda, where it is swapped in with copy.
    val colors = LocalObdarioColors.current
    val typography = LocalObdarioTypographyV2.current
    val screenConfig = TravelPrefsScreenConfig(colors = colors, typo = typography, innerPadding = PaddingValues())

    // rememberSaveable keeps the baseline across configuration changes. Without it, a rotation
    // after edits would capture the edited values as the new baseline and hide the unsaved
    // changes.
    var baselineSeatKey by rememberSaveable { mutableStateOf<String?>(null) }
    var baselineMealKey by rememberSaveable { mutableStateOf<String?>(null) }
    // A separate flag is needed because null keys are a valid baseline, so a null key cannot mean
    // "not yet captured".
    var baselineCaptured by rememberSaveable { mutableStateOf(false) }

    // The first loaded selection becomes the baseline for detecting unsaved changes.
    LaunchedEffect(ui.loading, ui.selectedSeat?.key, ui.selectedMeal?.key) {
        // Runs only until the baseline is captured, so later user selections never overwrite
        // the baseline. A loaded seat and meal that are both null form a valid baseline.
        if (!ui.loading && !baselineCaptured) {
            baselineSeatKey = ui.selectedSeat?.key
            baselineMealKey = ui.selectedMeal?.key
            baselineCaptured = true
        }
    }

    /**
     * True once the baseline is captured, even when both keys are null. Content waits on this as
     * well as on loading.
     */
    val hasBaseline = baselineCaptured
    // Dirty means the baseline exists, at least one key differs from it, and both selections are
    // non-null. For example, with baseline seat "A" and meal "B", picking seat "W" makes it true.
    // Picking "A" again makes it false. A differing key with a null meal is still false.
    val isDirty = hasBaseline &&
        !(
            ui.selectedSeat?.key == baselineSeatKey &&
                ui.selectedMeal?.key == baselineMealKey
            ) &&
        (ui.selectedSeat != null && ui.selectedMeal != null)

    val title = stringResource(R.string.edit_travel_prefs_title)
    // Merging descendants under the title gives accessibility services a single node described by
    // the screen title.
    val adjustedModifier = modifier.fillMaxSize().semantics(mergeDescendants = true) {
        contentDescription = title
    }

    Scaffold(
        modifier = adjustedModifier,
        topBar = {
            CloseTopBar(
                onClose = callbacks.onBackClick,
                iconRes = com.obdario.resources.R.drawable.ic_back_arrow_left_nordicblue900,
                colors = colors,
            )
        },
        containerColor = colors.primarySecondWhite,
        content = { innerPadding ->
            if (ui.loading || !hasBaseline) {
                // The effect only runs after composition. So the first frame after loading ends
                // still has no baseline and shows this state, and the next recomposition shows the
                // content.
                TravelPrefsLoadingState(innerPadding)
            } else {
                // The real Scaffold padding replaces the empty padding so the content clears the
                // top bar.
                TravelPrefsContent(
                    data = ui,
                    callbacks = callbacks,
                    config = screenConfig.copy(innerPadding = innerPadding),
                    isDirty = isDirty,
                )
            }
        },
    )
}

/**
 * Lays out the editable form in one column. The spacing, merged accessibility groups and dirty
 * state are all passed in or fixed here.
 */
@Composable
private fun TravelPrefsContent(
    data: TravelPrefsUiData,
    callbacks: TravelPrefsCallbacks,
    config: TravelPrefsScreenConfig,
    isDirty: Boolean,
) {
    val colors = config.colors
    val typography = config.typo
    val paddingValues = config.innerPadding

    // The fixed margins are added inside the Scaffold padding. fillMaxSize comes after both
    // paddings, so the column fills only the space that remains.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .padding(
                start = ComposeDimens.dp16,
                top = ComposeDimens.dp26,
                end = ComposeDimens.dp16,
                bottom = ComposeDimens.dp16,
            )
            .fillMaxSize()
            .semantics(mergeDescendants = true) { },
        verticalArrangement = Arrangement.spacedBy(ComposeDimens.dp16),
        horizontalAlignment = Alignment.Start,
    ) {
        TravelPrefsHeader(colors, typography)
        TravelPrefsBodyText(colors, typography)

        // The empty semantics block with mergeDescendants groups both dropdowns so accessibility
        // reads them as one section.
        Column(
            modifier = Modifier
                .semantics(mergeDescendants = true) { }
                .padding(bottom = ComposeDimens.dp16),
            verticalArrangement = Arrangement.spacedBy(ComposeDimens.dp32),
            horizontalAlignment = Alignment.Start,
        ) {
            TravelPrefsDropdowns(data, callbacks)
        }

        // The two info links are merged into one accessibility group, spaced more tightly than the
        // dropdowns.
        Column(
            modifier = Modifier
                .semantics(mergeDescendants = true) { },
            verticalArrangement = Arrangement.spacedBy(ComposeDimens.dp8),
            horizontalAlignment = Alignment.Start,
        ) {
            TravelPrefsInfoLinks(callbacks, colors)
        }

        // The extra top padding separates the save button from the links, beyond the column's
        // normal spacing.
        Box(
            modifier = Modifier
                .semantics(mergeDescendants = true) { }
                .padding(top = ComposeDimens.xLarge),
            contentAlignment = Alignment.TopStart,
        ) {
            TravelPrefsSaveButton(data, callbacks, isDirty)
        }
    }
}

@Composable
private fun TravelPrefsLoadingState(values: PaddingValues) {
    // Uses the same horizontal and top margins as the content, so the spinner sits where the form
    // will appear.
    Column(
        modifier = Modifier
            .padding(values)
            .padding(horizontal = ComposeDimens.dp16, vertical = ComposeDimens.dp26)
            .semantics(mergeDescendants = false) {
                // An assertive live region makes accessibility services announce changes here
                // immediately, interrupting current speech.
                liveRegion = LiveRegionMode.Assertive
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LoadingContainer()
    }
}

/**
 * Centres a full-width save button. The button's enabled state and its click guard use the same
 * dirty flag.
 */
@Composable
private fun TravelPrefsSaveButton(
    data: TravelPrefsUiData,
    callbacks: TravelPrefsCallbacks,
    isDirty: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // onClick repeats the dirty and null checks on top of enabled = isDirty, so a click can
        // never pass a null selection to onSave.
        ObdarioButtonLarge(
            text = stringResource(R.string.check_in_passenger_edit_save),
            onClick = {
                val seat = data.selectedSeat
                val meal = data.selectedMeal
                if (isDirty && seat != null && meal != null) {
                    // onSave receives the selections as they were when this composition ran. Any
                    // later changes arrive through the ui value.
                    callbacks.onSave(seat, meal)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = ComposeDimens.xxSmall,
                    end = ComposeDimens.xxSmall,
                    bottom = ComposeDimens.xMedium,
                ),
            enabled = isDirty,
            colors = ObdarioButtonDefaults.outlineBlueColors(),
        )
    }
}

@Composable
private fun TravelPrefsHeader(
    colors: com.obdario.base.ui.compose.stylelib.ObdarioDefaultColors,
    typography: com.obdario.base.ui.compose.stylelib.ObdarioTypographyV2,
) {
    // Repeats the screen title as visible text and marks it as a heading so accessibility services
    // can navigate to it.
    Text(
        text = stringResource(R.string.edit_travel_prefs_title),
        modifier = Modifier
            .padding(start = ComposeDimens.xxSmall, bottom = ComposeDimens.xxSmall)
            .semantics {
                heading()
            },
        color = colors.primaryFirstNordicBlue900,
        style = typography.heading2,
    )
}

@Composable
private fun TravelPrefsBodyText(
    colors: com.obdario.base.ui.compose.stylelib.ObdarioDefaultColors,
    typography: com.obdario.base.ui.compose.stylelib.ObdarioTypographyV2,
) {
    // The bottom padding adds to the column spacing, widening the gap between the body text and
    // the dropdowns.
    Text(
        modifier = Modifier.padding(start = ComposeDimens.xxSmall, bottom = ComposeDimens.xMedium),
        text = stringResource(R.string.edit_travel_prefs_body),
        color = colors.primaryFirstNordicBlue900,
        textAlign = TextAlign.Start,
        style = typography.body1Regular,
    )
}

@Composable
private fun TravelPrefsDropdowns(
    data: TravelPrefsUiData,
    callbacks: TravelPrefsCallbacks,
) {
    // testTag keeps the seat and meal dropdown tags distinct. Changing "seatPreference" or
    // "mealPreference" changes the tags the field derives from them.
    DropdownRowField(
        label = stringResource(R.string.edit_travel_prefs_seat_label),
        selected = data.selectedSeat,
        options = data.seatOptions,
        onSelect = callbacks.onSelectSeat,
        getLabel = { it.label },
        config = DropdownRowFieldConfig(
            testTag = "seatPreference",
            arrowDown = com.obdario.resources.R.drawable.ic_chevron_down,
        ),
    )

    // The meal dropdown mirrors the seat dropdown. It reads its selection and options from ui and
    // reports choices through onSelectMeal, so the shown value changes only when the caller
    // supplies new data.
    DropdownRowField(
        label = stringResource(R.string.edit_travel_prefs_meal_label),
        selected = data.selectedMeal,
        options = data.mealOptions,
        onSelect = callbacks.onSelectMeal,
        getLabel = { it.label },
        config = DropdownRowFieldConfig(
            testTag = "mealPreference",
            arrowDown = com.obdario.resources.R.drawable.ic_chevron_down,
        ),
    )
}

@Composable
private fun TravelPrefsInfoLinks(
    callbacks: TravelPrefsCallbacks,
    colors: com.obdario.base.ui.compose.stylelib.ObdarioDefaultColors,
) {
    // Both links share the external-link icon. They only forward the click to their callbacks and
    // do not change the selections or the dirty state.
    InfoLink(
        text = stringResource(R.string.edit_travel_prefs_link_seat),
        onClick = callbacks.onOpenSeatInfo,
        icon = com.obdario.resources.R.drawable.external_link_icon,
        colors = colors,
    )

    InfoLink(
        text = stringResource(R.string.edit_travel_prefs_link_meal),
        onClick = callbacks.onOpenMealInfo,
        icon = com.obdario.resources.R.drawable.external_link_icon,
        colors = colors,
    )
}
