package com.obdario.data.cms.onboard_menu.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A menu image kept on the device: the media's content id, its address and the image as PNG
 * bytes.
 */
@Entity(tableName = "local_media")
class LocalMedia(
    @PrimaryKey val id: Long,
    val data: String?,
    val imageData: ByteArray?,
)
