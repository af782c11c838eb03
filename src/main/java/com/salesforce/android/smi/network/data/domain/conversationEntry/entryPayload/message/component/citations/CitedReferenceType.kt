/*
 * Lists cited reference kinds; LinkCitedReference reports Link.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

public enum class CitedReferenceType {
    Link,
}
