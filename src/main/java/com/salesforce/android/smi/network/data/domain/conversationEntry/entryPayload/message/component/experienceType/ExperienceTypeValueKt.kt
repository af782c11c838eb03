package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.experienceType
