/*
 * Holds a single UIClient through SingletonHolder. create supplies a configuration and builds
 * through InternalUIClient.create, while instance returns whatever is held.
 */
package com.salesforce.android.smi.ui.internal

import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.ui.UIClientFactory
import com.salesforce.android.smi.ui.UIConfiguration

internal object InternalUIClientFactory :
    SingletonHolder<UIClient, UIConfiguration>(
        factoryMethod = { InternalUIClient.create(it) },
        inputEquality = { configuration: UIConfiguration?, newArg: UIConfiguration ->
            configuration != newArg
        },
    ), UIClientFactory {

    // Synchronized, so concurrent create calls run one at a time on this object.
    @Synchronized
    override fun create(configuration: UIConfiguration) = getIdempotentInstance(configuration)

    override fun instance() = getInstance()
}
