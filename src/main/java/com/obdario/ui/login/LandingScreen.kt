/*
 * Builds the landing screen as layers: a full-screen background image loaded from a URL, a column
 * with an emblem, a title and three action buttons, and an error bottom sheet, all inside a
 * progress overlay driven by isLoading. The nullable LandingScreenData drives the colors: only an
 * explicit isDarkBackground of false picks dark blue text and solid buttons, while true or null
 * (for example before data arrives) picks light colors. Outside the prod flavor, when there is
 * more than one debug user, tapping the title or the login button opens a debug user dialog
 * instead of calling onLoginClick, and that dialog's visibility is remembered local state.
 */
package com.obdario.ui.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.obdario.BuildConfig
import com.obdario.R
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonDefaults
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonLarge
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioTextButton
import com.obdario.base.ui.compose.patternlib.overlays.ProgressOverlayContainer
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.base.ui.compose.stylelib.nordicBlue900
import com.obdario.data.landing_screen.model.LandingScreenData

/**
 * Children of the Box draw in order, so the background goes first, the content on top of it, and
 * the error sheet last so it covers both; the sheet gets the State object itself and reads it
 * there.
 */
@Composable
fun LandingScreen(
    data: LandingScreenData?,
    isLoading: Boolean,
    showErrorBottomSheet: State<Boolean>,
    onLoginClick: () -> Unit,
    onCreateAccountClick: () -> Unit,
    onContinueAsGuestClick: () -> Unit,
    onErrorBottomSheetCloseClick: () -> Unit,
    debugUserUiModel: DebugUserUiModel?,
    onDebugUserSelect: (index: Int) -> Unit
) {
    ProgressOverlayContainer(
        isLoading = isLoading
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxSize()
        ) {
            // A failed image load falls back to the bundled default background, so the screen is
            // never left without a backdrop.
            BackgroundImage(url = data?.backgroundImageUrl)

            LandingScreenLayoutContent(
                data = data,
                onLoginClick = onLoginClick,
                onCreateAccountClick = onCreateAccountClick,
                onContinueAsGuestClick = onContinueAsGuestClick,
                debugUserUiModel = debugUserUiModel,
                onDebugUserSelect = onDebugUserSelect
            )

            LoginErrorBottomSheet(
                showBottomSheet = showErrorBottomSheet,
                onCloseClick = onErrorBottomSheetCloseClick,
            )
        }
    }
}

@Composable
private fun TopBarImage(isDarkBackground: Boolean?) {
    Box(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The when has only a false branch, so a null isDarkBackground gets the light tint, the
        // same as a dark background.
        val tintColor =
            when (isDarkBackground) {
                false -> nordicBlue900
                else -> ObdarioThemeV2.colors.primarySecondWhite
            }

        Image(
            painter = painterResource(id = R.drawable.ic_obdario_emblem),
            contentDescription = stringResource(R.string.welcome_to_obdario_application),
            modifier = Modifier
                .width(66.dp)
                .height(32.dp),
            colorFilter = ColorFilter.tint(tintColor)
        )
    }
}

@Composable
private fun LandingScreenLayoutContent(
    data: LandingScreenData?,
    onLoginClick: () -> Unit,
    onCreateAccountClick: () -> Unit,
    onContinueAsGuestClick: () -> Unit,
    debugUserUiModel: DebugUserUiModel?,
    onDebugUserSelect: (index: Int) -> Unit
) {
    // The debug user picker is only offered outside the prod flavor and when there is more than one user.
    val isProdVariant = "prod".equals(BuildConfig.FLAVOR, ignoreCase = true)
    // Recomputed on every recomposition; size > 1 means a single debug user skips the picker, e.g.
    // a non-prod build with one user sends the login tap straight to onLoginClick.
    val showUserPicker = !isProdVariant && debugUserUiModel != null && debugUserUiModel.users.size > 1
    // Survives recomposition but not configuration changes, since it uses remember rather than
    // rememberSaveable, so a rotation closes an open picker.
    val showUserPickerBottomSheet = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .padding(start = 32.dp, end = 32.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TopBarImage(data?.isDarkBackground)
        Title(
            data?.title,
            data?.isDarkBackground,
            modifier = if (showUserPicker) Modifier.clickable {
                showUserPickerBottomSheet.value = true
            } else Modifier
        )
        // The login callback is wrapped: with the picker enabled it only opens the dialog, and the
        // real login runs from inside the dialog.
        Buttons(
            isDarkBackground = data?.isDarkBackground,
            onLoginClick = {
                if (showUserPicker)
                    showUserPickerBottomSheet.value = true
                else onLoginClick()
            },
            onCreateAccountClick = onCreateAccountClick,
            onContinueAsGuestClick = onContinueAsGuestClick
        )
    }

    // debugUserUiModel is checked again because the compiler cannot smart-cast it through the
    // showUserPicker Boolean; if showUserPicker turns false while the flag is true, the dialog
    // hides but the flag stays true.
    if (debugUserUiModel != null && showUserPicker && showUserPickerBottomSheet.value) {
        // Picking a user reports the index and then closes the dialog; the dialog gets the
        // unwrapped onLoginClick, so logging in from there does not reopen the picker.
        DebugUserDialog(
            onDismissRequest = { showUserPickerBottomSheet.value = false },
            users = debugUserUiModel.users,
            selectedIndex = debugUserUiModel.selectedIndex,
            onSelectIndex = {
                onDebugUserSelect(it)
                showUserPickerBottomSheet.value = false
            },
            onLoginClick = onLoginClick
        )
    }
}

@Composable
private fun Buttons(
    isDarkBackground: Boolean?,
    onLoginClick: () -> Unit,
    onCreateAccountClick: () -> Unit,
    onContinueAsGuestClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The login button is solid white on every background, unlike the join button below.
        ObdarioButtonLarge(
            text = stringResource(R.string.landing_screen_login_button),
            onClick = onLoginClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(48.dp),
            colors = ObdarioButtonDefaults.solidWhiteColors()
        )

        // Solid white on a light background, outlined otherwise, including when the data is still
        // null.
        val colors =
            when (isDarkBackground) {
                false -> ObdarioButtonDefaults.solidWhiteColors()
                else -> ObdarioButtonDefaults.outlineWhiteColors()
            }
        ObdarioButtonLarge(
            text = stringResource(R.string.landing_screen_join_button),
            onClick = onCreateAccountClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(48.dp),
            colors = colors
        )

        val textColor =
            when (isDarkBackground) {
                false -> nordicBlue900
                else -> ObdarioThemeV2.colors.primarySecondWhite
            }

        // Unlike the two large buttons it has no horizontal padding, so its touch area spans the
        // full column width.
        ObdarioTextButton(
            text = AnnotatedString(stringResource(R.string.landing_screen_continue_as_guest_button)),
            onClick = onContinueAsGuestClick,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(48.dp),
            contentColor = textColor
        )
    }
}

@Composable
private fun BackgroundImage(url: String?) {
    // The null content description marks the image as decorative for accessibility; Crop fills the
    // screen and clips the overflow instead of letterboxing.
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        error = painterResource(id = R.drawable.obdario_default_login_bg),
        contentScale = ContentScale.Crop
    )
}

@Composable
private fun Title(
    title: String?,
    isDarkBackground: Boolean?,
    modifier: Modifier = Modifier,
) {
    // ifBlank handles an empty or whitespace-only title and the elvis handles null, so both fall
    // back to the bundled title string.
    val titleText = title?.ifBlank { stringResource(id = R.string.landing_screen_title) } ?: stringResource(id = R.string.landing_screen_title)

    val textColor =
        when (isDarkBackground) {
            false -> nordicBlue900
            else -> ObdarioThemeV2.colors.primarySecondWhite
        }

    Text(
        text = titleText,
        modifier = modifier.semantics {
            // Marks the text as a heading so screen readers can jump to it.
            heading()
            contentDescription = titleText
        },
        textAlign = TextAlign.Center,
        style = ObdarioThemeV2.typography.heading1.copy(color = textColor),
    )
}
