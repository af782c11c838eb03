/*
 * Basic account row whose title, value, note and badge may each be null.
 */
package com.obdario.domain.account.model

import com.obdario.base.bdui.domain.model.ItemModel

data class MyAccountBasicItemModel(
    val title: String?,
    val value: String?,
    val note: String?,
    val badge: BadgeModel?,
) : ItemModel()
