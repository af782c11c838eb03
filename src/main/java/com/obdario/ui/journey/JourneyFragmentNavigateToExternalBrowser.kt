/*
 * Acts as a one-argument function that passes the given URL to navigateToExternalBrowser on the
 * receiver, which is cast to JourneyFragment.
 */
package com.obdario.ui.journey

import kotlin.jvm.internal.FunctionReferenceImpl

internal class JourneyFragmentNavigateToExternalBrowser(receiver: Any) :
    FunctionReferenceImpl(1, receiver, JourneyFragment::class.java, "navigateToExternalBrowser", "navigateToExternalBrowser(Ljava/lang/String;)V", 0),
    Function1<String, Unit> {
    override fun invoke(url: String) {
        (this.receiver as JourneyFragment).navigateToExternalBrowser(url)
    }
}
