package com.obdario.ui.login

import com.obdario.data.auth.model.DebugUser
import kotlinx.collections.immutable.ImmutableList

/**
 * selectedIndex is a position in users; nothing here checks it is in range.
 */
data class DebugUserUiModel(
    val users: ImmutableList<DebugUserItem>,
    val selectedIndex: Int,
)

/**
 * An entry of the debug user picker: no prefilled user, or one of the remote config's users.
 */
sealed interface DebugUserItem {
    data object None : DebugUserItem
    data class User(val value: DebugUser) : DebugUserItem
}
