/*
 * One prompt item parsed by Gson from the launch page, with its local display settings.
 */
package com.obdario.ui.prompt.model

import com.obdario.model.cms.Media

data class Prompt(val contentId: Int,
                  val teaserTitle: String,
                  val detailText: String,
                  val media: List<Media>,
                  val localSettings: LocalSettings
)
