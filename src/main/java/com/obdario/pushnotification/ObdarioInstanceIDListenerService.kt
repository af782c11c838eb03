/*
 * On each new push token, reads the current token from FirebaseInstanceId, announces it on the
 * event bus with GoogleTokenReceivedEvent and then subscribes to every topic in TOPICS.
 */
package com.obdario.pushnotification

import com.obdario.Util
import com.obdario.event.Event
import com.obdario.event.GoogleTokenReceivedEvent
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService

class ObdarioInstanceIDListenerService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token argument goes only to super; when this instance token is null, nothing is
        // posted or subscribed.
        val refreshedToken = FirebaseInstanceId.getInstance().token
        if (refreshedToken != null) {
            try {
                Event.getBus().post(GoogleTokenReceivedEvent(refreshedToken))
                subscribeTopics()
            } catch (e: Exception) {
                Util.Log.e("Failed to complete token refresh", e)
            }
        }
    }

    private fun subscribeTopics() {
        for (topic in TOPICS) {
            val pubSub = FirebaseMessaging.getInstance()
            pubSub.subscribeToTopic(topic)
        }
    }

    companion object {
        private val TOPICS = arrayOf("global")
    }
}
