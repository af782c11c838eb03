/*
 * Shows a Material 2 modal bottom sheet whose visibility follows a caller-owned Boolean state,
 * with a rounded drag handle placed above the caller's content. Each change of that state starts
 * an animated show or hide of the sheet state. The dismiss callback runs when the visible sheet
 * goes back to hidden, for example after a swipe or scrim tap, as well as when it leaves
 * composition.
 */
package com.obdario.base.ui.compose.patternlib.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioTheme

import kotlinx.coroutines.launch

@Composable
@OptIn(
    ExperimentalMaterialApi::class
)
fun ObdarioBottomSheetM2(
    onDismissRequest: () -> Unit,
    showBottomSheet: State<Boolean>,
    value: ModalBottomSheetValue = ModalBottomSheetValue.Hidden,
    content: @Composable ColumnScope.() -> Unit
) {
    // Wrapped so the dispose lambda calls the latest callback, not the one captured when the
    // effect first entered composition.
    val onDismissRequestRemembered by rememberUpdatedState(newValue = onDismissRequest)
    val scope = rememberCoroutineScope()
    // With half-expanded skipped, show() moves straight to the fully expanded state; value sets
    // only the initial state.
    val modalSheetState = rememberModalBottomSheetState(value, skipHalfExpanded = true)
    val isSheetVisible = modalSheetState.currentValue != ModalBottomSheetValue.Hidden
    // The effect exists only while the sheet is visible, so when currentValue returns to Hidden it
    // is removed and onDispose fires the dismiss callback.
    if (isSheetVisible) {
        // Leaving composition while the sheet is shown counts as a dismiss
        DisposableEffect(Unit) {
            onDispose {
                onDismissRequestRemembered()
            }
        }
    }
    // The two LaunchedEffect(Unit) calls sit in different branches, so flipping the state swaps
    // which one is composed and the new one runs its call once.
    if (showBottomSheet.value) {
        LaunchedEffect(Unit) {
            // The animation runs in the composable's remembered scope rather than this effect's
            // scope, so it is not tied to this effect's lifetime.
            scope.launch {
                modalSheetState.show()
            }
        }
    } else {
        LaunchedEffect(Unit) {
            scope.launch {
                modalSheetState.hide()
            }
        }
    }
    val bottomSheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
    // Nothing is laid out behind the sheet; only the scrim and sheet are drawn.
    ModalBottomSheetLayout(
        sheetContent = {
            DragHandle(modifier = Modifier.align(Alignment.CenterHorizontally))
            content()
        },
        sheetState = modalSheetState,
        sheetShape = bottomSheetShape,
        sheetElevation = 20.dp,
        sheetBackgroundColor = ObdarioTheme.colors.primaryFirstNordicBlue900,
        scrimColor = ObdarioTheme.colors.bottomSheetScrim,
        content = {},
    )
}

@Composable
private fun DragHandle(
    modifier: Modifier = Modifier,
    width: Dp = SheetBottomTokens.DockedDragHandleWidth,
    height: Dp = SheetBottomTokens.DockedDragHandleHeight,
    shape: Shape = RoundedCornerShape(ComposeDimens.dp4),
    color: Color = ObdarioTheme.colors.supportingNordicBlue100,
) {
    // The Surface takes its size from the inner Box; the vertical padding sits outside the rounded
    // shape.
    Surface(
        modifier = modifier
            .padding(vertical = ComposeDimens.dp24)
            .semantics { contentDescription = "Drag handle" },
        shape = shape,
        color = color,
    ) {
        Box(
            Modifier.size(
                width = width,
                height = height
            )
        )
    }
}
