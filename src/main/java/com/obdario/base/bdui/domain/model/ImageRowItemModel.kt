package com.obdario.base.bdui.domain.model

/**
 * A row with an image beside its text, as the image row entity carries it.
 */
data class ImageRowItemModel(
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val imagePlacement: String?,
) : ItemModel()
