/*
 * Renders a server-described account screen as a fixed top app bar above a vertically scrolling
 * list. The header model is read twice: when it is a MainHeaderUiModel it becomes the app bar, and
 * whatever its type it is also drawn as the first list item. Every component action goes to an
 * ActionStrategyFactory built with onRefresh. Only section actions whose payload is a String also
 * call navigationToNextScreen, with that string resolved through AccountScreenIds.fromScreenId.
 */
package com.obdario.ui.account.bdui

import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.obdario.base.bdui.ui.BduiComponent
import com.obdario.base.bdui.ui.model.ActionType
import com.obdario.base.bdui.ui.model.GenericUIComponentModel
import com.obdario.base.bdui.ui.model.ScreenUiModel
import com.obdario.base.ui.compose.patternlib.appbar.ObdarioTopAppBar
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.surfaceWhiteGrey
import com.obdario.data.account.common.AccountScreenIds
import com.obdario.ui.common.bdui.ActionStrategyFactory

/**
 * The back button appears only when the header says showBackButton is set; onBack defaults to
 * doing nothing, so callers that never show it can leave it out.
 */
@Composable
fun GenericScreenContentContainer(
    screenUiModel: ScreenUiModel,
    backgroundColor: Color,
    navigationToNextScreen: (ActionType, Any?) -> Unit,
    onRefresh: () -> Unit,
    onBack: () -> Unit = {}
) {
    // The context is read here, during composition, because the action callbacks run later outside
    // composition, where a composition local cannot be read.
    val context = LocalContext.current
    // The app bar sits outside the LazyColumn, so it stays in place while the sections scroll
    // beneath it.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        (screenUiModel.headerUiModel as? GenericUIComponentModel.MainHeaderUiModel)?.let { headerUiModel ->
            ObdarioTopAppBar(
                windowInsets = WindowInsets.statusBars,
                onBackButtonClick = if (headerUiModel.showBackButton) onBack else null,
                backgroundColor = backgroundColor,
                backgroundPainter = painterResource(headerUiModel.bgDrawable)
            )
        }

        // Providing null turns off the overscroll effect for the list inside this block only.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(bottom = ComposeDimens.dp40),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The header item forwards actions to the action handler alone and never
                // navigates, even when the payload is a String.
                item {
                    BduiComponent(
                        model = screenUiModel.headerUiModel,
                        actionTypeCallback = { actionType, destinationRoute, params ->
                            ActionStrategyFactory(onRefresh).actionHandler(
                                context,
                                actionType,
                                destinationRoute,
                                params
                            )
                        },
                    )
                }

                // No key is given, so items are identified by position; the 12dp top padding lets
                // the grey background show as a gap between sections.
                items(screenUiModel.sections) { model ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(surfaceWhiteGrey)
                            .padding(top = ComposeDimens.dp12),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The action handler runs before any navigation, and a new factory is
                        // created on every action rather than once per composition.
                        BduiComponent(
                            model = model,
                            actionTypeCallback = { actionType, destinationRoute, params ->
                                ActionStrategyFactory(onRefresh)
                                    .actionHandler(context, actionType, destinationRoute, params)

                                // A string payload names the next screen to open
                                if (params is String) {
                                    // For a payload such as "x", the handler runs first and then
                                    // navigation receives the same actionType together with
                                    // fromScreenId("x").
                                    navigationToNextScreen.invoke(
                                        actionType,
                                        AccountScreenIds.fromScreenId(params)
                                    )
                                }

                            },
                            modifier = Modifier.padding(horizontal = ComposeDimens.dp16),
                        )

                    }
                }
            }
        }

    }


}
