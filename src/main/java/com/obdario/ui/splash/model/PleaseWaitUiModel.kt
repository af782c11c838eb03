/*
 * Describes one state of PleaseWaitScreen; only the two texts are required, and every other field
 * defaults to off or null, which hides its part.
 */
package com.obdario.ui.splash.model

import com.obdario.ktx.ui.resources.EmptyStringResource
import com.obdario.ktx.ui.resources.StringResource

data class PleaseWaitUiModel(
    val title: StringResource,
    val description: StringResource,
    val isLoading: Boolean = false,
    val isOkButtonVisible: Boolean = false,
    val iconRes: Int? = null,
    val onOkButtonClick: (() -> Unit)? = null,
) {
    companion object {
        /**
         * A blank state with empty texts and no icon, spinner or button.
         */
        val EMPTY = PleaseWaitUiModel(
            title = EmptyStringResource(),
            description = EmptyStringResource(),
        )
    }
}
