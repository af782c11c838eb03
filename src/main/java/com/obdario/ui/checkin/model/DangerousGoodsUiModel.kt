/*
 * Pairs the dangerous goods content with the text shown on its action button.
 */
package com.obdario.ui.checkin.model

import androidx.annotation.Keep
import com.obdario.data.checkin.model.DangerousGoodsContent
import com.obdario.ktx.ui.resources.StringResource

@Keep
data class DangerousGoodsUiModel(
    val content: DangerousGoodsContent,
    val actionButtonText: StringResource,
)
