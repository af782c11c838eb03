package com.obdario.data.cms.onboard_menu.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An image of a menu item in the CMS: its content id, which keys the image saved on the device,
 * and the address of the image.
 */
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class Media(
    @SerializedName("contentId")
    val contentId: Long,
    @SerializedName("data")
    val data: String?,
) : Parcelable
