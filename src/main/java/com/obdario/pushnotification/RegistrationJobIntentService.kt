package com.obdario.pushnotification

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.obdario.Util
import com.obdario.event.Event
import com.obdario.event.GoogleTokenReceivedEvent
import com.google.firebase.iid.FirebaseInstanceId

/**
 * Handle Google Firebase Token refresh.
 */
class RegistrationJobIntentService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
        try {
            Util.Log.d("Register device token called")
            // A missing "action" extra yields null, which never equals deleteAction, so that case
            // takes the plain reload branch.
            if (deleteAction == intent.getStringExtra(actionKey)) {
                // got a invalid token, reset the instance id
                FirebaseInstanceId.getInstance().run {
                    deleteInstanceId()
                    // Reading the token after the delete makes a new instance id. This branch
                    // posts no event; only the reload branch does.
                    token // just to re-load the instance id, not interested in deprecated token
                }
            } else {
                // just reload token, no need to reset instance id
                FirebaseInstanceId.getInstance().token?.let {
                    // Google provides token again, pass it on
                    Event.getBus().post(GoogleTokenReceivedEvent(it))
                }
            }
        } catch (e: Exception) {
            // Every failure is logged and swallowed here, so the work still finishes normally.
            Util.Log.e("Failed to complete token refresh", e)
        }
    }

    companion object {
        val deleteAction = "deleteToken"
        val actionKey = "action"

        /**
         * JobIntentService needs the same job id on every enqueue for this class, so this value
         * must stay fixed.
         */
        private const val JOB_ID = 1000
        /**
         * Enqueue a new intent to request work. From the work it is possible to
         * check what action is tiggered from {@link #deleteAction}.
         *
         * @see JobIntentService#enqueueWork(Context, Class, int, Intent)
         */
        fun enqueueWork(context: Context, work: Intent) {
            JobIntentService.enqueueWork(context, RegistrationJobIntentService::class.java, JOB_ID, work)
        }
    }
}
