package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

import kotlinx.coroutines.launch

/**
 * Creates a LeaveScreenDialog composable.
 *
 * @param modifier Modifies the appearance or behavior of the dialog.
 * @param text Text describing the action with the ability to modify each Text element and error/loading states.
 * @param colors The colors used for each element.
 * @param onConfirm The action to perform when the confirm button is clicked.
 * @param onClose The action to perform when the cancel button is clicked.
 */
@Composable
public fun LeaveScreenDialog(
    modifier: Modifier = Modifier,
    text: LeaveScreenDialogText,
    colors: LeaveScreenDialogColors = LeaveScreenDialogColors(),
    onConfirm: () -> Unit,
    onClose: () -> Unit,
) {
    // Wraps the plain callback so it always yields Result.Empty, which returns the dialog to its
    // title and subtitle after confirming; it never reaches the Success branch that calls onClose.
    LeaveScreenDialog(
        modifier,
        text,
        colors,
        onConfirmResult = {
            onConfirm()
            Result.Empty
        },
        onClose = { onClose() },
    )
}

/**
 * Creates a LeaveScreenDialog composable.
 *
 * @param modifier Modifies the appearance or behavior of the dialog.
 * @param text Text describing the action with the ability to modify each Text element and error/loading states.
 * @param colors The colors used for each element.
 * @param onConfirmResult Returns a [Result].
 * @param onClose The action to perform with the state's Result value when the cancel button is clicked.
 */
@Composable
public fun LeaveScreenDialog(
    modifier: Modifier = Modifier,
    text: LeaveScreenDialogText,
    colors: LeaveScreenDialogColors = LeaveScreenDialogColors(),
    onConfirmResult: suspend () -> Result<Any>,
    onClose: (Result<Any>) -> Unit,
) {
    // The scope is tied to this composition, so leaving the composition cancels a pending
    // onConfirmResult.
    val scope = rememberCoroutineScope()
    // Held across recompositions and starting as Empty, so the first frame shows the title and
    // subtitle.
    val state = remember {
        mutableStateOf<Result<Any>>(Result.Empty)
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(SMIDimens.Padding.dp12)
            .background(colors.background),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp12),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) makes this row take all height left over after the buttons, which keeps the
        // buttons at the bottom and centers the message in the space above.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .weight(1f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A content description is added to the spinner only when loadingText is set;
                // otherwise the plain Modifier adds nothing.
                val loadingModifier = text.loadingText?.let { Modifier.semantics { contentDescription = it } } ?: Modifier

                // The Success branch calls onClose with the current state from an effect keyed on
                // that result, so it runs once per Success value rather than on every recomposition.
                when (val result = state.value) {
                    is Result.Loading -> LoadingSpinner(modifier = Modifier.padding(SMIDimens.Padding.dp12).then(loadingModifier))
                    is Result.Error -> {
                        // With no errorText, the Error state leaves the content area empty and
                        // only the two buttons remain.
                        text.errorText?.let {
                            Text(
                                text = it,
                                modifier = Modifier
                                    .padding(horizontal = SMIDimens.Padding.dp16),
                                color = colors.content,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                    is Result.Success -> LaunchedEffect(result) { onClose(result) }
                    else -> {
                        Text(
                            text = text.title,
                            modifier = Modifier
                                .padding(horizontal = SMIDimens.Padding.dp16),
                            color = colors.content,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleLarge,
                        )

                        Text(
                            text = text.subTitle,
                            modifier = Modifier
                                .padding(horizontal = SMIDimens.Padding.dp16),
                            color = colors.content,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }

        // Leave Button
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Disabled while Loading, so a second tap cannot launch another onConfirmResult until
            // the first one returns.
            ActionButton(
                text = text.leaveText,
                border = BorderStroke(
                    SMIDimens.Stroke.dp1,
                    color = colors.leaveButtonBorder,
                ),
                contentColor = colors.leaveButtonText,
                containerColor = colors.leaveButton,
                enabled = state.value != Result.Loading,
                onClick = {
                    state.value = Result.Loading
                    scope.launch {
                        // Whatever onConfirmResult returns replaces Loading: Success leads to
                        // onClose, Error shows errorText, and any other result shows the title and
                        // subtitle again.
                        state.value = onConfirmResult()
                    }
                },
            )
        }

        // Cancel Button
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This button has no isEnabled, so cancel still works during Loading. onClose then
            // receives Loading or Error as the current state, and the pending confirm call is not
            // stopped here.
            ActionButton(
                text = text.cancelText,
                border = BorderStroke(
                    SMIDimens.Stroke.dp1,
                    color = colors.cancelButtonBorder,
                ),
                contentColor = colors.cancelButtonText,
                containerColor = colors.cancelButton,
                onClick = {
                    onClose(state.value)
                },
            )
        }
    }
}
