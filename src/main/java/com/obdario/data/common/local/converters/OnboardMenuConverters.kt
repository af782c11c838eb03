/*
 * Lets Room keep an onboard menu's MenuFood items and its flight numbers as Gson JSON arrays; each
 * direction passes null through.
 */
package com.obdario.data.common.local.converters

import androidx.room.TypeConverter
import com.obdario.data.cms.onboard_menu.model.MenuFood
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores an onboard menu's items and valid flight numbers as Gson JSON text, the form its CMS
 * models are read in.
 */
class OnboardMenuConverters {

    @TypeConverter
    fun menuFoodListToString(value: List<MenuFood>?): String? = value?.let { Gson().toJson(it) }

    /**
     * The TypeToken keeps MenuFood as the element type; a null column gives null, not an empty
     * list.
     */
    @TypeConverter
    fun stringToMenuFoodList(value: String?): List<MenuFood>? =
        value?.let { Gson().fromJson<List<MenuFood>>(it, object : TypeToken<List<MenuFood>>() {}.type) }

    /**
     * Stored as a JSON array of quoted strings, such as ["X1","X12"]. Because the DAO's LIKE
     * pattern wraps the flight id in quotes, "X1" matches only the whole element and not the
     * inside of "X12".
     */
    @TypeConverter
    fun stringListToString(value: List<String>?): String? = value?.let { Gson().toJson(it) }

    @TypeConverter
    fun stringToStringList(value: String?): List<String>? =
        value?.let { Gson().fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type) }
}
