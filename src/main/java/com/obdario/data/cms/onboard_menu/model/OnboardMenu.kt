package com.obdario.data.cms.onboard_menu.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Onboard Menu model
 * @param items: a list of items
 * @param validFlights: list of flight numbers that have this menu available.*/
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
@Entity(tableName = "onboard_menu")
data class OnboardMenu(
    @PrimaryKey @ColumnInfo val id: Long = 0,
    @SerializedName(value = "catalogValidFrom") val catalogValidFrom: Long?,
    @SerializedName(value = "catalogValidTo") val catalogValidTo: Long?,
    @SerializedName(value = "detailText") val detailText: String?,
    @SerializedName(value = "items") val items: List<MenuFood>?,
    @SerializedName(value = "validFlights") val validFlights: List<String>?
) : Parcelable
