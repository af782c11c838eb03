/*
 * Empty response type for a cancel-order call; it carries no fields.
 */
package com.obdario.data.order.model

class CancelOrderResponse
