/*
 * Item model for a tier progress bar, with a required title, tier level and progress, and optional
 * accessibility text, tier name and note.
 */
package com.obdario.domain.account.model

import com.obdario.base.bdui.domain.model.ItemModel
import com.obdario.base.bdui.domain.model.TierLevel
import com.obdario.base.bdui.domain.model.TierProgressModel

data class TierProgressBarItemModel(
    val title: String,
    val accessibility: String?,
    val tierLevel: TierLevel,
    val tierName: String?,
    val progress: TierProgressModel,
    val note: String?
) : ItemModel()
