/*
 * Shows a permissions intro screen, with its header, body and image taken from the view model's
 * layout state, and runs the runtime permission request behind one continue button.
 * PermissionsScreen collects that state and passes it, with the permission list, to
 * PermissionsScreenContent. PermissionsScreenContent places Content above the button and owns the
 * Accompanist multi-permission state. A tap either moves on, opens a rationale dialog, or launches
 * the system request, and the request callback records denials through PermissionsHelper. Granted
 * and denied outcomes alike end in onContinue, which navigates to the consents destination.
 */
package com.obdario.ui.permissions.layout

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.obdario.R
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButton
import com.obdario.base.ui.compose.patternlib.image.ObdarioImage
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.logger.Log
import com.obdario.ui.common.widgets.compose.PermissionRationaleDialog
import com.obdario.ui.permissions.PermissionsViewModel
import com.obdario.ui.permissions.model.PermissionsLayoutUiModel
import com.obdario.util.permissions.PermissionsHelper
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.shouldShowRationale
import kotlinx.collections.immutable.ImmutableList

@Composable
fun PermissionsScreen(navController: NavHostController, viewModel: PermissionsViewModel) {
    // Back navigation is disabled on this screen
    BackHandler(true) {}

    // The flow is collected only while the lifecycle is at least started, and each new model
    // recomposes the screen.
    val layoutModel by viewModel.permissionsLayoutUiModel.collectAsStateWithLifecycle()
    // This is a plain property read on each composition, not observed state, so a later change
    // only shows up if something else triggers recomposition.
    val permissionsToShow = viewModel.permissionsToShow

    PermissionsScreenContent(layoutModel, permissionsToShow) {
        navController.navigate(PermissionsNavigationDestination.Consents.route)
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun PermissionsScreenContent(
    model: PermissionsLayoutUiModel,
    permissionsToShow: ImmutableList<String>,
    onContinue: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The weight gives the text and image all height the button and bottom spacer don't need,
        // which keeps the button pinned near the bottom.
        Content(model, Modifier.weight(1f))

        // The callback receives a map from each requested permission to its granted flag, after
        // the system dialog closes.
        val multiplePermissionsState = rememberMultiplePermissionsState(permissionsToShow) { result ->
            Log.d("PERMISSIONS - on permissions result")
            val notAllowed = result.filterValues { !it }

            when {
                // Every permission in the result has its stored denied flag cleared, so a
                // permission denied earlier but granted now is reset.
                notAllowed.isEmpty() -> {
                    Log.d("PERMISSIONS - on permissions result all granted")
                    result.forEach {
                        PermissionsHelper.setAlreadyDeniedPermission(it.key, false)
                    }
                    onContinue()
                }

                else -> {
                    // Only denied entries are written. For example, a result of {camera: true,
                    // location: false} marks location as denied and leaves camera's stored flag
                    // unchanged.
                    Log.d("PERMISSIONS - on permissions result not all granted, saving to prefs")
                    notAllowed.forEach {
                        PermissionsHelper.setAlreadyDeniedPermission(it.key, true)
                    }
                    onContinue()
                }
            }
        }

        // The flag survives recomposition through remember, but not recreation of the composition.
        val showRationale = remember { mutableStateOf(false) }
        ObdarioButton(
            AndroidStringResource(R.string.continue_button_text),
            false,
            onClick = {
                Log.d("PERMISSIONS - on click")

                when {
                    // The granted check has to come first, so a user who already granted
                    // everything never sees a rationale or a request.
                    multiplePermissionsState.allPermissionsGranted -> {
                        Log.d("PERMISSIONS - all granted")
                        onContinue()
                    }

                    // Accompanist reports this as true when any requested permission needs a
                    // rationale, so one such permission is enough to open the dialog.
                    multiplePermissionsState.shouldShowRationale -> {
                        Log.d("PERMISSIONS - shouldShowRationale")
                        showRationale.value = true
                    }

                    else -> {
                        Log.d("PERMISSIONS - either first time or already denied, requesting permissions")
                        // The result arrives through the callback above, which then records the
                        // outcome and continues.
                        multiplePermissionsState.launchMultiplePermissionRequest()
                    }
                }
            },
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        if (showRationale.value) {
            // Only the first revoked permission that needs a rationale is explained, but the
            // positive button requests the whole list again.
            val permission = multiplePermissionsState.revokedPermissions
                .firstOrNull { it.status.shouldShowRationale }
                ?.permission

            when (permission != null) {
                true -> {
                    Log.d("PERMISSIONS - showing rationale for $permission")

                    PermissionRationaleDialog(
                        permission = permission,
                        onPositiveButtonClick = {
                            multiplePermissionsState.launchMultiplePermissionRequest()
                            showRationale.value = false
                        },
                        onDismiss = {
                            showRationale.value = false
                            onContinue.invoke()
                        }
                    )
                }

                else -> {
                    // If no revoked permission needs a rationale by the time this recomposes, the
                    // flow moves on instead of leaving the user without a dialog.
                    Log.e("PERMISSIONS - no permission to show rationale for")
                    onContinue()
                }
            }
        }
        // Fixed bottom margin under the button, outside the weighted content.
        Spacer(Modifier.height(ComposeDimens.dp48))
    }
}

@Composable
private fun Content(model: PermissionsLayoutUiModel, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(ComposeDimens.dp56))
        Text(
            text = model.header.getMessage(),
            modifier = Modifier
                .padding(horizontal = ComposeDimens.dp24)
                .align(Alignment.CenterHorizontally),
            color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
            textAlign = TextAlign.Center,
            style = ObdarioThemeV2.typography.heading1,
        )
        Spacer(Modifier.height(ComposeDimens.dp16))
        Text(
            text = model.body.getMessage(),
            modifier = Modifier
                .padding(horizontal = ComposeDimens.dp24)
                .align(Alignment.CenterHorizontally),
            color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
            textAlign = TextAlign.Center,
            style = ObdarioThemeV2.typography.body1Regular,
        )
        // The weighted box takes whatever height is left under the two texts and centres the image
        // in it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.Center
        ) {
            val context = LocalContext.current
            val img = model.image
            // Circular images get a circle clip and Crop, which fills the 200 dp square. Other
            // images get a rectangle clip and Fit, which keeps the whole picture visible.
            val imageModifier = Modifier
                .size(200.dp)
                .clip(
                    when {
                        model.isImageCircular -> CircleShape
                        else -> RectangleShape
                    }
                )

            // The content description is resolved with the current context and turned into a plain
            // string for accessibility.
            ObdarioImage(
                image = img,
                modifier = imageModifier,
                scale = when {
                    model.isImageCircular -> ContentScale.Crop
                    else -> ContentScale.Fit
                },
                contentDescription = model.imageContentDescription.getMessage(context).toString()
            )
        }
    }
}
