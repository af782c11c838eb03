/*
 * Kinds of charge that a ChargeEntity row can carry.
 */
package com.obdario.data.order.local.entity

enum class ChargeType { FEES, SURCHARGES, TAXES }
