/*
 * Item model for one transaction row; all four text fields may be null.
 */
package com.obdario.domain.account.model

import com.obdario.base.bdui.domain.model.ItemModel

data class TransactionItemModel(
    val title: String?,
    val subtitle: String?,
    val value: String?,
    val currency: String?
) : ItemModel()
