/*
 * The two document kinds a DocumentEntity row can be tagged with.
 */
package com.obdario.data.order.local.entity

enum class DocumentEntityType {
    EMD,
    ETICKET
}
