/*
 * Implements UIClient around a fixed UIConfiguration, exposing default view components and icons
 * with no color override. Instances come only from the companion create, which logs the
 * configuration first. openConversationActivity starts MessagingInappActivity and, for Activity
 * contexts, applies the custom enter and fade animations. conversationClient builds a CoreClient
 * from the same configuration and asks it for the configured conversationId.
 */
package com.salesforce.android.smi.ui.internal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.ui.MessagingInappActivity
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.ui.UIConfiguration
import com.salesforce.android.smi.ui.ViewComponents
import com.salesforce.android.smi.ui.internal.theme.SMIIcons
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorSchemes
import com.salesforce.android.smi.ui.internal.theme.defaultIcons
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Default [UIClient] implementation.
 */
internal class InternalUIClient private constructor(override val configuration: UIConfiguration) : UIClient {

    override val viewComponents: ViewComponents = ViewComponents.default

    /**
     * Mutable and null until a caller assigns a provider.
     */
    override var preChatFieldValueProvider: PreChatFieldValueProvider? = null

    /**
     * Always null here, so no color scheme override is supplied.
     */
    val colorsOverride: SMIColorSchemes? = null

    val iconsOverride: SMIIcons = defaultIcons

    override fun openConversationActivity(context: Context) {
        context.startActivity(
            createOpenConversationIntent(context),
        )

        // Transition overrides need an Activity, so for any other context they are skipped and the
        // start uses default animations.
        val activity = (context as? Activity)
        if (activity != null) {
            // From API 34, the same enter and fade pair is registered for both opening and
            // closing. Older versions use the deprecated per-transition call, which must follow
            // startActivity to affect the transition it just requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                activity.overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_OPEN,
                    R.anim.smi_enter_anim,
                    R.anim.smi_exit_static_fade,
                )
                activity.overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_CLOSE,
                    R.anim.smi_enter_anim,
                    R.anim.smi_exit_static_fade,
                )
            } else {
                @Suppress("DEPRECATION")
                activity.overridePendingTransition(R.anim.smi_enter_anim, R.anim.smi_exit_static_fade)
            }
        }
    }

    /**
     * Explicit intent targeting MessagingInappActivity with no extras or flags.
     */
    fun createOpenConversationIntent(context: Context) = Intent(
        context,
        MessagingInappActivity::class.java,
    )

    /**
     * Every call goes through CoreClient.factory.create, so any reuse of instances depends on that
     * factory.
     */
    override fun coreClient(context: Context): CoreClient {
        return CoreClient.factory.create(context, configuration)
    }

    override fun conversationClient(context: Context): ConversationClient {
        return coreClient(context)
            .conversationClient(configuration.conversationId)
    }

    companion object {
        private val TAG = InternalUIClient::class.java.name
        private val logger = Logger.getLogger(TAG)

        /**
         * Logs the whole configuration at INFO through its string form before constructing the
         * client.
         */
        fun create(configuration: UIConfiguration): UIClient {
            logger.log(
                Level.INFO,
                "Creating new UIClient instance\n$configuration",
            )
            return InternalUIClient(configuration)
        }
    }
}
