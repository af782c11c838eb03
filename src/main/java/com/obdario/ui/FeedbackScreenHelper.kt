/*
 * Builds the success and failure FeedbackView screens for subclasses by forwarding to the
 * FeedbackView factory methods. Each helper passes a click listener only when one is given; with
 * null it calls the overload without one, so the factory's own default takes effect.
 */
package com.obdario.ui

import android.content.Context
import android.view.View
import com.obdario.widget.FeedbackView

open class FeedbackScreenHelper {

    protected fun createSuccessFeedbackView(
            context: Context,
            title: String,
            description: String,
            listener: View.OnClickListener? = null): FeedbackView {
        return if (listener == null)
            FeedbackView.purchaseSucceededView(context = context, title = title, description = description)
        else
            FeedbackView.purchaseSucceededView(context = context, title = title,
                    description = description, listener = listener)
    }

    protected fun createFailFeedbackView(
            context: Context,
            listener: View.OnClickListener? = null): FeedbackView {
        return if (listener == null)
            FeedbackView.purchaseFailedView(context = context)
        else
            FeedbackView.purchaseFailedView(context = context, listener = listener)
    }

}
