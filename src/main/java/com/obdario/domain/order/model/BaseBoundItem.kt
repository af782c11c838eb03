/*
 * Empty marker interface that Bound implements to share a common type.
 */
package com.obdario.domain.order.model

interface BaseBoundItem
