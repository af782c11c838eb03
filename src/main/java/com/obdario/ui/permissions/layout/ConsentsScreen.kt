/*
 * Shows one consent group at a time and closes the hosting activity once
 * `hasNotAnsweredConsentGroups` returns false. `ConsentsScreen` collects `consentGroupToShow` from
 * the view model and logs a GA4 screen event for each group id. While that value is null it shows
 * a centered spinner. `ConsentScreenContent` stacks the header, the toggleable items and two
 * buttons in a scrolling column under a progress overlay driven by `showProgressWhileSaving`. Item
 * toggles go straight to `onConsentItemCheckedChanged`, and each button hands the whole current
 * group back to the view model.
 */
package com.obdario.ui.permissions.layout

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButton
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioTextButton
import com.obdario.base.ui.compose.patternlib.overlays.ProgressOverlayContainer
import com.obdario.base.ui.compose.patternlib.progress.ObdarioCircularProgressIndicator
import com.obdario.base.ui.compose.patternlib.switches.ObdarioSwitch
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.data.consents.model.ConsentGroupId
import com.obdario.ktx.ui.compose.findActivity
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ui.permissions.ConsentsViewModel
import com.obdario.ui.permissions.model.ConsentGroupUiModel
import com.obdario.ui.permissions.model.ConsentItemUiModel
import kotlinx.collections.immutable.ImmutableList

@Composable
fun ConsentsScreen(viewModel: ConsentsViewModel) {
    // The empty handler consumes every back press, so the screen can only go away through the
    // `finish` call below.
    BackHandler(true) {
        // Disabled
    }

    // Nothing left to answer, close the screen
    if (!viewModel.hasNotAnsweredConsentGroups()) {
        // This check runs on every recomposition. If `findActivity` returns null, nothing is
        // finished and the screen keeps composing.
        val activity = LocalContext.current.findActivity()
        activity?.finish()
    }

    // A null value means no group is ready yet and selects the loading spinner below.
    val consentGroup by viewModel.consentGroupToShow.collectAsStateWithLifecycle()

    // Keying on the group id logs the screen once per distinct group rather than on every
    // recomposition, and moving to another group relaunches the effect. A null id runs the effect
    // but does nothing.
    LaunchedEffect(consentGroup?.groupId) {
        consentGroup?.groupId?.let { consentGroupId ->
            when (consentGroupId) {
                // Only the marketing and cookie groups are tracked. Any other id matches no branch
                // and logs nothing, which is allowed because this `when` is a statement.
                ConsentGroupId.FPLUS_MARKETING.id -> FirebaseGA4Analytics.trackScreen(AnalyticConstants.GA4.Screen.MarketingConsent, "ConsentsScreenComposable")
                ConsentGroupId.COOKIES.id -> FirebaseGA4Analytics.trackScreen(AnalyticConstants.GA4.Screen.CookieConsent, "ConsentsScreenComposable")
            }
        }
    }

    // A delegated property cannot be smart-cast, so the value is copied to a local `val` first;
    // the null check then narrows it to the non-null type `ConsentScreenContent` needs.
    val consentGroupValue = consentGroup

    if (consentGroupValue == null) {
        LoadingContainer()
    } else {
        // View-model functions are passed as references, so the content composables never touch
        // `ConsentsViewModel` directly.
        ConsentScreenContent(
            consentGroup = consentGroupValue,
            showProgressWhileSaving = viewModel.showProgressWhileSaving,
            onItemCheckedChanged = viewModel::onConsentItemCheckedChanged,
            onAllowSelection = viewModel::onAllowSelectionClicked,
            onAllowAll = viewModel::onAllowAllClicked,
        )
    }
}

@Composable
private fun ConsentItems(
    consentItems: ImmutableList<ConsentItemUiModel>,
    onItemCheckedChanged: (ConsentItemUiModel, Boolean) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        // Spacers go only between items. With three items, indices 0 and 1 get a 24dp gap after
        // them and index 2 gets none, so there is no trailing space. An empty list gives an empty
        // column.
        consentItems.forEachIndexed { index, item ->
            ConsentItem(item = item, onItemCheckedChanged = onItemCheckedChanged)
            if (index != consentItems.size - 1) {
                Spacer(modifier = Modifier.height(ComposeDimens.dp24))
            }
        }
    }
}

@Composable
private fun LoadingContainer() {
    // Fills the whole screen so the indicator sits in its center.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        ObdarioCircularProgressIndicator()
    }
}

@Composable
private fun Link(
    annotatedString: AnnotatedString,
    url: String,
    modifier: Modifier = Modifier
) {
    // The click opens `url` through the platform URI handler exactly as given.
    val uriHandler = LocalUriHandler.current
    ObdarioTextButton(
        text = annotatedString,
        onClick = { uriHandler.openUri(url) },
        modifier = modifier.padding(horizontal = ComposeDimens.dp16),
        trailingIcon = painterResource(com.obdario.R.drawable.ic_external_link_white),
        contentColor = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
        iconColor = ObdarioThemeV2.colors.primaryFirstNordicBlue900
    )
}

/**
 * Both buttons are always enabled through the literal `true`. "Allow my selection" sits above
 * "allow all" with a 16dp gap.
 */
@Composable
private fun ConsentGroupButtons(
    onAllowSelection: () -> Unit,
    onAllowAll: () -> Unit
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = ComposeDimens.dp16)) {
        ObdarioButton(
            AndroidStringResource(com.obdario.R.string.consents_allow_my_selection),
            true,
            onAllowSelection
        )
        Spacer(modifier = Modifier.height(ComposeDimens.dp16))
        ObdarioButton(
            AndroidStringResource(com.obdario.R.string.consents_allow_all),
            true,
            onAllowAll
        )
    }
}

@Composable
fun ConsentGroupHeader(consentGroup: ConsentGroupUiModel) {
    Column(Modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.height(ComposeDimens.dp56))
        TitleAndDesscription(
            title = consentGroup.title.getMessage(),
            description = consentGroup.description.getMessage(),
        )
        Spacer(modifier = Modifier.height(ComposeDimens.dp16))
        Link(
            annotatedString = consentGroup.linkText.getMessage(),
            url = consentGroup.linkUrl.getMessage().text,
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally)
        )
    }
}

@Composable
private fun ConsentItem(
    item: ConsentItemUiModel,
    onItemCheckedChanged: (ConsentItemUiModel, Boolean) -> Unit
) {
    // The switch state is remembered per item, seeded from item.isChecked; when a different item
    // arrives in the same slot the state is seeded again from that item.
    val itemChecked = remember(item) { mutableStateOf(item.isChecked) }
    // One interaction source is shared by the row's `toggleable` and the switch, so a press on the
    // row and a press on the switch feed the same interactions. The row itself shows no
    // indication.
    val interactionSource = remember { MutableInteractionSource() }
    // The row and the switch both go through here, so local state and the callback always change
    // together. Local state is set first, so the switch shows the tap at once, before any new item
    // arrives from the view model.
    fun updateState(flag: Boolean) {
        itemChecked.value = flag
        onItemCheckedChanged.invoke(item, flag)
    }
    // When `isEditable` is false, both the row and the switch are disabled, so the value cannot be
    // changed from the UI.
    Row(
        modifier = Modifier.toggleable(
            value = itemChecked.value,
            interactionSource = interactionSource,
            indication = null,
            enabled = item.isEditable,
            role = Role.Switch,
            onValueChange = { updateState(it) },
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // `weight(1f)` gives the text the width left over, which keeps the switch at the row's
        // end.
        Text(
            text = item.description.getMessage(),
            modifier = Modifier
                .padding(horizontal = ComposeDimens.dp16)
                .weight(1f),
            color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
            style = ObdarioThemeV2.typography.body2Regular,
        )
        // Uses the same checked state and handler as the row, so both stay in step.
        ObdarioSwitch(
            checked = itemChecked.value,
            onCheckedChange = { updateState(it) },
            modifier = Modifier.padding(end = ComposeDimens.dp16),
            enabled = item.isEditable,
            interactionSource = interactionSource
        )
    }
}

@Composable
private fun TitleAndDesscription(
    title: AnnotatedString,
    description: AnnotatedString,
) {
    Column(Modifier.fillMaxWidth()) {
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = ComposeDimens.dp16)
                .align(alignment = Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
            style = ObdarioThemeV2.typography.heading1,
        )
        Spacer(modifier = Modifier.height(ComposeDimens.dp16))
        Text(
            text = description,
            modifier = Modifier
                .padding(horizontal = ComposeDimens.dp16)
                .align(alignment = Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
            style = ObdarioThemeV2.typography.body1Regular,
        )
    }
}

@Composable
private fun ConsentScreenContent(
    consentGroup: ConsentGroupUiModel,
    showProgressWhileSaving: Boolean,
    onItemCheckedChanged: (ConsentItemUiModel, Boolean) -> Unit,
    onAllowSelection: (ConsentGroupUiModel) -> Unit,
    onAllowAll: (ConsentGroupUiModel) -> Unit,
) {
    // While `showProgressWhileSaving` is true, the overlay covers the content during saving.
    ProgressOverlayContainer(isLoading = showProgressWhileSaving) {
        // The column scrolls vertically, so a group with many items or long texts can extend
        // beyond the screen height.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {

            ConsentGroupHeader(consentGroup = consentGroup)

            Spacer(modifier = Modifier.height(ComposeDimens.dp16))

            ConsentItems(
                consentItems = consentGroup.consentItems.value,
                onItemCheckedChanged = onItemCheckedChanged
            )

            Spacer(modifier = Modifier.height(ComposeDimens.dp48))

            // Each lambda captures the group from this composition, so a click reports the group
            // that was on screen when the buttons were built.
            ConsentGroupButtons(
                {
                    onAllowSelection(consentGroup)
                },
                {
                    onAllowAll(consentGroup)
                }
            )

            // Leaves a 24dp gap under the buttons at the end of the scrollable content.
            Spacer(modifier = Modifier.height(ComposeDimens.dp24))
        }
    }
}
