package com.obdario.ui.login

import com.obdario.data.auth.model.DebugUser
import kotlinx.collections.immutable.ImmutableList

/**
 * indexToHighlight is a position in users; nothing here checks it is in range.
 */
internal data class DebugUserUiModel(
    val users: ImmutableList<DebugUser>,
    val indexToHighlight: Int,
)
