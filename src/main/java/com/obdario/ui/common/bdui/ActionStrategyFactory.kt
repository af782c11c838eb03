/*
 * Maps a server-driven UI action type to a strategy and runs it. Each actionHandler call builds a
 * new strategy, so no state carries over between actions. The refresh callback given at
 * construction reaches only the link-with-refresh strategy.
 */
package com.obdario.ui.common.bdui

import android.content.Context
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.bdui.ui.model.ActionType
import com.obdario.base.bdui.ui.model.ActionType.CALL
import com.obdario.base.bdui.ui.model.ActionType.COPY_ACTION
import com.obdario.base.bdui.ui.model.ActionType.EXTERNAL_LINK_CLICK
import com.obdario.base.bdui.ui.model.ActionType.EXTERNAL_LINK_CLICK_WITH_REFRESH
import com.obdario.base.bdui.ui.model.ActionType.NAVIGATE_TO_SCREEN
import com.obdario.base.bdui.ui.model.ActionType.NAVIGATION_ITEM_CLICK
import com.obdario.base.bdui.ui.model.ActionType.RELOAD_ACCOUNT
import com.obdario.base.bdui.ui.model.ActionType.SHOW_MORE

class ActionStrategyFactory(private val refreshCallback: () -> Unit) {

    /**
     * Three types share the navigation strategy, whose execute does nothing. Any type not listed
     * throws IllegalArgumentException, so a new ActionType must be added here before it is sent.
     */
    private fun findActionStrategy(actionType: ActionType): ActionStrategy =
        when (actionType) {
            NAVIGATE_TO_SCREEN -> NavigateToScreenActionStrategy()
            NAVIGATION_ITEM_CLICK -> NavigateToScreenActionStrategy()
            CALL -> CallActionStrategy()
            EXTERNAL_LINK_CLICK -> ExternalLinkActionStrategy(FirebaseGA4Analytics::trackOutboundEvent)
            COPY_ACTION -> CopyActionStrategy()
            EXTERNAL_LINK_CLICK_WITH_REFRESH ->
                ExternalLinkWithRefreshActionStrategy(
                    FirebaseGA4Analytics::trackOutboundEvent,
                    refreshCallback,
                )
            RELOAD_ACCOUNT -> ReloadAccountActionStrategy()
            SHOW_MORE -> NavigateToScreenActionStrategy()
            else -> throw IllegalArgumentException("Unknown action type: $actionType")
        }

    /**
     * Nothing is caught here, so an unlisted type's exception reaches the caller.
     */
    fun actionHandler(context: Context, actionType: ActionType, viewId: String?, value: Any?) {
        findActionStrategy(actionType).execute(context, viewId, value)
    }
}
