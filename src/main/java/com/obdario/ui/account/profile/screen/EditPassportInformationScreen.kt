/*
 * Renders an edit form for passport details (number, issue date, expiry date and issuing country)
 * from a PassportUiData snapshot. Every edit is reported back through PassportCallbacks, and no
 * field values are held here. EditPassportInformationScreen derives the error, changed and valid
 * flags and passes them down. PassportContent lays out the fields, and PassportSaveButton calls
 * onSave only with non-null values. While ui.loading is true, only the loading indicator is
 * composed.
 */
package com.obdario.ui.account.profile.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics

import com.obdario.R
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonDefaults
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonLarge
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.LocalObdarioColors
import com.obdario.base.ui.compose.stylelib.LocalObdarioTypographyV2
import com.obdario.ui.account.profile.components.CloseTopBar
import com.obdario.ui.account.profile.components.DateRowField
import com.obdario.ui.account.profile.components.DateRowFieldConfig
import com.obdario.ui.account.profile.components.DropdownRowField
import com.obdario.ui.account.profile.components.DropdownRowFieldConfig
import com.obdario.ui.account.profile.components.InputRowTextField
import com.obdario.ui.account.profile.components.LoadingContainer
import com.obdario.ui.account.profile.model.Option

import java.time.LocalDate

@Composable
fun EditPassportInformationScreen(
    ui: PassportUiData,
    callbacks: PassportCallbacks,
    modifier: Modifier = Modifier,
) {
    // Colors and typography come from composition locals and are bundled with empty padding; the
    // Scaffold's real inner padding is swapped in later with copy, once the content lambda
    // receives it.
    val colors = LocalObdarioColors.current
    val v = LocalObdarioTypographyV2.current
    val config = PassportScreenConfig(colors = colors, typo = v, innerPadding = PaddingValues())

    // The current date is read on every recomposition, so expiry is judged against today. An
    // expiry of yesterday sets isExpiryError, but an expiry equal to today does not, because
    // isBefore is strict. A null expiry gives null == true, which is false, so a missing date is
    // not flagged here but still fails isValid.
    val today = LocalDate.now()
    // A null, empty or whitespace-only number counts as an error.
    val isNumberError = ui.passportNumber.isNullOrBlank()
    val isExpiryError = ui.dateOfExpiry?.isBefore(today) == true
    // Keyed on ui, so this is recomputed only when an unequal ui value arrives. A null original
    // counts as changed. Countries are compared by key only, so an Option with the same key but a
    // different label is not a change.
    val isChanged = remember(ui) {
        ui.original == null ||
            ui.passportNumber != ui.original.passportNumber ||
            ui.dateOfIssue != ui.original.dateOfIssue ||
            ui.dateOfExpiry != ui.original.dateOfExpiry ||
            ui.issuingCountry?.key != ui.original.issuingCountry?.key
    }
    // Valid means changed, with a non-blank number, both dates and a country present, and an
    // expiry that is not before today.
    val isValid = isChanged && !isNumberError &&
        ui.dateOfIssue != null && ui.dateOfExpiry != null &&
        ui.issuingCountry != null && !isExpiryError

    val title = stringResource(R.string.edit_passport_title)
    // Descendant semantics are merged under the screen title as the content description.
    Scaffold(
        modifier = modifier.fillMaxSize().semantics(mergeDescendants = true) { contentDescription = title },
        topBar = { CloseTopBar(callbacks.onBackClick, com.obdario.resources.R.drawable.ic_back_arrow_left_nordicblue900, colors) },
        containerColor = colors.primarySecondWhite,
    ) { padding ->
        if (ui.loading) {
            // return@Scaffold leaves only the content lambda, so the form is not composed while
            // loading.
            PassportLoadingState(padding)
            return@Scaffold
        }
        // The Scaffold padding replaces the empty padding set earlier, so the content clears the
        // top bar.
        PassportContent(ui, callbacks, config.copy(innerPadding = padding), isValid, isNumberError, isExpiryError, isChanged)
    }
}

@Composable
private fun PassportLoadingState(padding: PaddingValues) {
    // The assertive live region makes accessibility services announce the loading content at once.
    Column(
        modifier = Modifier
            .padding(padding)
            .padding(vertical = ComposeDimens.dp26, horizontal = ComposeDimens.dp16)
            .semantics { liveRegion = LiveRegionMode.Assertive },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LoadingContainer()
    }
}

@Composable
private fun PassportContent(
    data: PassportUiData,
    callbacks: PassportCallbacks,
    config: PassportScreenConfig,
    isValid: Boolean,
    isNumberError: Boolean,
    isExpiryError: Boolean,
    isChanged: Boolean,
) {
    // Destructuring takes PassportScreenConfig's components in declaration order, so reordering
    // its properties would swap these values.
    val (colors, v, padding) = config
    val dimens = ComposeDimens
    // Spacing between children is zero here; gaps come from each child's own top padding instead.
    Column(
        modifier = Modifier
            .padding(padding)
            .padding(start = dimens.dp16, top = dimens.dp26, end = dimens.dp16, bottom = dimens.dp16)
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(space = dimens.dp0),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier
                .padding(start = dimens.xxSmall, bottom = dimens.dp24)
                .semantics { heading() },
            style = v.heading2,
            text = stringResource(R.string.edit_passport_title),
            color = colors.primaryFirstNordicBlue900,
        )
        PassportNumberField(data.passportNumber, isNumberError, callbacks.onNumberChange, colors, v)
        Column(
            modifier = Modifier.padding(top = dimens.dp32),
            verticalArrangement = Arrangement.spacedBy(dimens.dp32),
            horizontalAlignment = Alignment.Start,
        ) {
            PassportDatesSection(data, callbacks, colors, v, isExpiryError)
        }
        Box(modifier = Modifier.padding(top = dimens.dp32), contentAlignment = Alignment.TopStart) {
            PassportCountryDropdown(data, callbacks)
        }
        Box(modifier = Modifier.padding(top = dimens.dp32), contentAlignment = Alignment.TopStart) {
            PassportSaveButton(isValid, isChanged, data, callbacks)
        }
    }
}

@Composable
private fun PassportDatesSection(
    data: PassportUiData,
    callbacks: PassportCallbacks,
    colors: com.obdario.base.ui.compose.stylelib.ObdarioDefaultColors,
    v: com.obdario.base.ui.compose.stylelib.ObdarioTypographyV2,
    isExpiryError: Boolean,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(ComposeDimens.dp32),
        horizontalAlignment = Alignment.Start,
    ) {
        // The issue picker is capped at today with maxDate. The expiry picker below starts at
        // today with minDate, so a past expiry can only come from data already in ui.
        DateRowField(
            label = stringResource(R.string.edit_passport_issue_label),
            date = data.dateOfIssue,
            onPick = callbacks.onIssueDateSelect,
            testTag = "passportDateOfIssue",
            icon = com.obdario.resources.R.drawable.ic_chevron_down,
            config = DateRowFieldConfig(colors = colors, typo = v),
            maxDate = LocalDate.now(),
        )

        DateRowField(
            label = stringResource(R.string.edit_passport_expirity_label),
            date = data.dateOfExpiry,
            onPick = callbacks.onExpiryDateSelect,
            testTag = "passportDateOfExpiry",
            icon = com.obdario.resources.R.drawable.ic_chevron_down,
            config = DateRowFieldConfig(
                colors = colors,
                typo = v,
                isError = isExpiryError,
                errorMessage = if (isExpiryError) stringResource(R.string.edit_passport_error_expired) else null,
            ),
            minDate = LocalDate.now(),
        )
    }
}

@Composable
private fun PassportNumberField(
    passportNumber: String?,
    isError: Boolean,
    onNumberChange: (String) -> Unit,
    colors: com.obdario.base.ui.compose.stylelib.ObdarioDefaultColors,
    v: com.obdario.base.ui.compose.stylelib.ObdarioTypographyV2,
) {
    // The field shows an empty string for a null number. That keeps isNumberError true until
    // something is typed.
    InputRowTextField(
        label = stringResource(R.string.edit_passport_passport_number_label),
        value = passportNumber.orEmpty(),
        onValueChange = { s -> onNumberChange(s.filter { it.isLetterOrDigit() }) },
        testTag = "passportNumber",
        colors = colors,
        typo = v,
        isError = isError,
        errorMessage = if (isError) stringResource(R.string.edit_passport_error_number_empty) else null,
    )
}

@Composable
private fun PassportCountryDropdown(
    data: PassportUiData,
    callbacks: PassportCallbacks,
) {
    DropdownRowField(
        label = stringResource(R.string.edit_passport_passport_country_label),
        selected = data.issuingCountry,
        options = data.countryOptions,
        onSelect = callbacks.onCountrySelect,
        getLabel = { it: Option -> it.label },
        config = DropdownRowFieldConfig(
            testTag = "passportIssuingCountry",
            arrowDown = com.obdario.resources.R.drawable.ic_chevron_down,
            placeholderText = stringResource(R.string.edit_passport_select_country_placeholder),
        ),
    )
}

@Composable
private fun PassportSaveButton(
    isValid: Boolean,
    isChanged: Boolean,
    data: PassportUiData,
    callbacks: PassportCallbacks,
) {
    // The same flag drives enabled and guards onClick, so a click on a disabled button does
    // nothing.
    val isSaveEnabled = isValid && isChanged
    ObdarioButtonLarge(
        text = stringResource(R.string.check_in_passenger_edit_save),
        onClick = {
            if (isSaveEnabled) {
                // The number is trimmed before saving.
                val doc = data.passportNumber?.trim()
                val iss = data.dateOfIssue
                val exp = data.dateOfExpiry
                val cnt = data.issuingCountry
                // The fields are re-read and null-checked so onSave receives non-null values.
                // These checks mirror isValid, so they pass whenever the button is enabled.
                if (doc != null && iss != null && exp != null && cnt != null) {
                    callbacks.onSave(doc, iss, exp, cnt)
                }
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = ComposeDimens.dp16, end = ComposeDimens.dp16, bottom = ComposeDimens.xMedium)
            .testTag("savePassportInfo"),
        enabled = isSaveEnabled,
        colors = ObdarioButtonDefaults.solidBlueColors(),
    )
}
