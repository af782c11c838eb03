/*
 * A Compose host activity for the messaging screens.
 */
package com.salesforce.android.smi.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

/**
 * Hosts the messaging in-app UI of the last [UIClient] that the factory created; leaving the chat
 * finishes the activity.
 */
class MessagingInappActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in each onCreate, so a recreated activity asks the factory again.
        val uiClient = UIClient.factory.instance()
        setContent {
            // Leaving only finishes this activity, which returns to the screen that started it.
            uiClient.MessagingInAppUI(onExit = { finish() })
        }
    }
}
