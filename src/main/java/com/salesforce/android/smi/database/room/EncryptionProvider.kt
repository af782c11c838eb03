package com.salesforce.android.smi.database.room

import android.content.Context
import com.salesforce.android.encryption.SalesforceEncryption
import com.salesforce.android.smi.common.internal.util.SingletonHolder

/**
 * Provides the shared [SalesforceEncryption] instance.
 */
internal object EncryptionProvider : SingletonHolder<SalesforceEncryption, Context>(::SalesforceEncryption)
