/*
 * Fixed set of two display item field names, allowances and meals.
 */
package com.obdario.data.order.local.entity

enum class DisplayItemFieldName { ALLOWANCES, MEALS }
